// Stand-in for a Play Billing answer (obfuscated name): a its billing result.
package unnamed;

public class bw7 {
    public final c70 a;

    public bw7(c70 a) {
        this.a = a;
    }
}
