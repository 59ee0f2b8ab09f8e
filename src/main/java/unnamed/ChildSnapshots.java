/*
 * Pairs a snapshot with an iterator over its children, so both travel together.
 */
package unnamed;

import java.util.Iterator;

/**
 * The children of a snapshot (TaggedPayload tag 17): the snapshot they come from and an iterator
 * over its children (NamedEntry) in key order.
 */
public final class ChildSnapshots {
    public final TaggedPayload source;
    /**
     * The iterator is single-pass. Whatever reads it consumes it for every holder of this object.
     */
    public final Iterator iterator;

    public ChildSnapshots(TaggedPayload source, Iterator iterator) {
        this.source = source;
        this.iterator = iterator;
    }
}
