/*
 * Collects a trigger code and two heap-dump flags, and builds a DumpTrigger only when all three
 * are marked as set.
 */
package unnamed;

public final class DumpTriggerBuilder {
    public boolean heapDumpCollectionEnabled;
    public int trigger;
    public boolean heapDumpGenerated;
    public byte initializedFlags;

    public final DumpTrigger build() {
        // Flags 5 lack bit 2, so the message names isHeapDumpCollectionEnabled before Checks.fail
        // runs; 7 means bits 1, 2 and 4 are all set.
        if(this.initializedFlags != 7) {
            StringBuilder builder = new StringBuilder();
            if((this.initializedFlags & 1) == 0) {
                builder.append(" trigger");
            }
            if((this.initializedFlags & 2) == 0) {
                builder.append(" isHeapDumpCollectionEnabled");
            }
            if((this.initializedFlags & 4) == 0) {
                builder.append(" wasHeapDumpGenerated");
            }
            Checks.fail(AnalyticsHelper.prefixWith(builder, "Missing required properties:"));
            return null;
        }
        return new DumpTrigger(this.trigger, this.heapDumpCollectionEnabled, this.heapDumpGenerated);
    }
}
