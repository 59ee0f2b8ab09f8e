/*
 * Stand-in for the Realtime Database's IndexedNode, which no registry serves: a node with its
 * children in key order.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedData implements Iterable<NamedEntry> {
    public final DataNode node;

    private IndexedData(DataNode node) {
        this.node = node;
    }

    public static IndexedData from(DataNode node) {
        return new IndexedData(node);
    }

    public static IndexedData of(DataNode node) {
        return from(node);
    }

    // As the event generator's cache (TaggedPayload 21): the ordering of the children, and the
    // children sorted in it (LAZY when the node's own key order is that ordering).
    public final NodeOrdering index = PriorityOrdering.INSTANCE;
    public static final SortedNodes LAZY = new SortedNodes(new java.util.ArrayList<>(), PriorityOrdering.INSTANCE);
    public SortedNodes sortedNodes;

    public void ensureIndexed() {
        if (sortedNodes == null) {
            // The ordering is fixed to PriorityOrdering here, so LAZY is always taken; the real
            // IndexedNode keeps the ordering it is given.
            sortedNodes = index.equals(PriorityOrdering.INSTANCE) ? LAZY : new SortedNodes(node.entries(), index);
        }
    }

    @Override
    public Iterator<NamedEntry> iterator() {
        return node.entries().iterator();
    }
}
