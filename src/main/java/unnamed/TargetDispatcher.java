/*
 * Tracks a set of document references and a sequence number, with a reference back to its manager.
 * The set uses TargetListener's path equality, so adding the same path twice keeps one entry. id
 * returns the current sequence number.
 */
package unnamed;

import java.util.HashSet;

/**
 * The references of the local store's persistence: the documents still held, and the sequence
 * number of the current transaction.
 */
public final class TargetDispatcher {
    public Object manager;
    public final HashSet<TargetListener> references = new HashSet<>();
    public long sequenceNumber;

    public TargetDispatcher(Object manager) {
        this.manager = manager;
    }

    public void remove(TargetListener reference) {
        references.remove(reference);
    }

    public long id() {
        return sequenceNumber;
    }
}
