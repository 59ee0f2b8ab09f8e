// Stand-in for ExoPlayer (obfuscated in the code; not in the build): TsPayloadReader's
// SectionPayloadReader: h is init(timestampAdjuster, extractorOutput, idGenerator), b is
// consume(sectionData).
package unnamed;

public interface hk1 {
    void h(ta7 timestampAdjuster, uf2 extractorOutput, gg7 idGenerator);

    void b(r85 sectionData);
}
