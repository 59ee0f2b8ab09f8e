/*
 * Holds the inputs of one local data task. call applies the resolved merge at path under writeId
 * through the data source and returns the list of paths applyMerge gives back.
 */
package unnamed;

import java.util.List;

/**
 * Work on a synced database's local data; kind 1 applies a merge written by the user (resolved,
 * the merge with its server values filled in; original, as written).
 */
public final class ReadTask {
    public final ReportDataSource source;
    public final boolean persist;
    public final DataPath path;
    public final Merge original;
    public final long writeId;
    public final Merge resolved;
    public final byte kind;

    public ReadTask(ReportDataSource source, boolean persist, DataPath path, Merge original, long writeId, Merge resolved, byte kind) {
        this.source = source;
        this.persist = persist;
        this.path = path;
        this.original = original;
        this.writeId = writeId;
        this.resolved = resolved;
        this.kind = kind;
    }

    public List<DataPath> call() {
        // Only the resolved merge goes to applyMerge; original is kept alongside it.
        return source.applyMerge(path, resolved, writeId);
    }
}
