// Stand-in for ExoPlayer (obfuscated in the code; not in the build): TsPayloadReader's
// SectionPayloadReader: h is init(timestampAdjuster, extractorOutput, idGenerator), b is
// consume(sectionData).
package unnamed;

public interface SectionPayloadReader {
    void h(ExoTimestampAdjuster timestampAdjuster, ExoExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    void b(ExoParsableByteArray sectionData);
}
