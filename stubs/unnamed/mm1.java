// Stand-in for the Realtime Database's DatabaseError (obfuscated name): a its code, c its message.
package unnamed;

public class mm1 {
    public final int a;
    public final String c;

    public mm1(int a, String c) {
        this.a = a;
        this.c = c;
    }
}
