/*
 * Holds a pending write batch's id and the set of document keys it touches. getKeys returns that
 * same set rather than a copy, so changes made through it show in the batch.
 */
package unnamed;

import java.util.HashSet;

/**
 * A batch of changes waiting to be sent to the cloud database: its id and the keys of the
 * documents it changes.
 */
public class MutationBatch {
    public final int batchId;
    public final HashSet keys;

    public MutationBatch(int batchId, HashSet keys) {
        this.batchId = batchId;
        this.keys = keys;
    }

    public HashSet getKeys() {
        return keys;
    }
}
