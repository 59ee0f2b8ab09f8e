// Stand-in for ExoPlayer (obfuscated in the code; not in the build): SectionReader: reads the sections of a
// PID for its section payload reader a.
package unnamed;

public class ExoSectionReader {
    public final SectionPayloadReader a;

    public ExoSectionReader(SectionPayloadReader a) {
        this.a = a;
    }
}
