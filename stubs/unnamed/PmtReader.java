// Stand-in for ExoPlayer's TsExtractor.PmtReader (not in the build): the section reader of one
// program's PMT. No elementary streams are read from it here; a consumed PMT only counts as read
// (extractor.m, the PMTs still to read).
package unnamed;

public final class PmtReader implements SectionPayloadReader {
    public final TransportStreamExtractor extractor;
    public final int pid;
    public boolean read;

    public PmtReader(TransportStreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void h(ExoTimestampAdjuster timestampAdjuster, ExoExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
    }

    @Override
    public void b(ExoParsableByteArray sectionData) {
        if (!read) {
            read = true;
            extractor.m--;
        }
    }
}
