/*
 * An immutable record: the trigger code and both flags are fixed at construction, so one value can
 * be logged or passed along unchanged.
 */
package unnamed;

/**
 * What triggered a heap dump, whether collection was on and whether a dump was made.
 */
public final class DumpTrigger {
    public final int trigger;
    public final boolean heapDumpCollectionEnabled;
    public final boolean heapDumpGenerated;

    public DumpTrigger(int trigger, boolean heapDumpCollectionEnabled, boolean heapDumpGenerated) {
        this.trigger = trigger;
        this.heapDumpCollectionEnabled = heapDumpCollectionEnabled;
        this.heapDumpGenerated = heapDumpGenerated;
    }
}
