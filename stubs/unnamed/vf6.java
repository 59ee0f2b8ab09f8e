// Stand-in for ExoPlayer (obfuscated in the code; not in the build): SectionReader: reads the sections of a
// PID for its section payload reader a.
package unnamed;

public class vf6 {
    public final hk1 a;

    public vf6(hk1 a) {
        this.a = a;
    }
}
