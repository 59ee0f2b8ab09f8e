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

    @Override
    public Iterator<NamedEntry> iterator() {
        return node.entries().iterator();
    }
}
