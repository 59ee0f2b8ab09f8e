// Stand-in for ExoPlayer's TsExtractor.PmtReader (not in the build): the section reader of one
// program's PMT. No elementary streams are read from it here; a consumed PMT only counts as read
// (extractor.m, the PMTs still to read).
package unnamed;

public final class PmtReader implements hk1 {
    public final eg7 extractor;
    public final int pid;
    public boolean read;

    public PmtReader(eg7 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void h(ta7 timestampAdjuster, uf2 extractorOutput, gg7 idGenerator) {
    }

    @Override
    public void b(r85 sectionData) {
        if (!read) {
            read = true;
            extractor.m--;
        }
    }
}
