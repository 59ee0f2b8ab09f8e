/*
 * Immutable record of one pending write with its id and path; callers test isOverwrite, then read
 * overwrite or merge.
 */
package unnamed;

/**
 * A write not yet confirmed by the server: an overwrite of a path, or a merge of its children.
 */
public final class RecordItem {
    public final long id;
    public final DataPath path;
    public final Node overwrite;
    public final Merge merge;

    public RecordItem(long id, DataPath path, Node overwrite, Merge merge) {
        this.id = id;
        this.path = path;
        this.overwrite = overwrite;
        this.merge = merge;
    }

    public boolean isOverwrite() {
        // Decided by overwrite alone: any non-null overwrite counts whatever merge holds, and null
        // means the item is read as a merge.
        return overwrite != null;
    }

    public Node overwrite() {
        return overwrite;
    }

    public Merge merge() {
        return merge;
    }
}
