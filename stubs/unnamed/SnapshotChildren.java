/*
 * Stand-in for the children of a Realtime Database DataSnapshot, which no registry serves: the
 * snapshot they come from and an iterator over its children (NamedEntry) in key order.
 */
package unnamed;

import java.util.Iterator;

public final class SnapshotChildren {
    public final RemoteSnapshot parent;
    public final Iterator iterator;

    public SnapshotChildren(RemoteSnapshot parent, Iterator iterator) {
        this.parent = parent;
        this.iterator = iterator;
    }
}
