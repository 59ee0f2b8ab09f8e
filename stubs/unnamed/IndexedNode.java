/*
 * Stand-in for the Realtime Database's IndexedNode, which no registry serves: a node with the
 * order of its children.
 */
package unnamed;

public final class IndexedNode {
    public final DataNode node;
    public final NodeOrdering index;

    public IndexedNode(DataNode node, NodeOrdering index) {
        this.node = node;
        this.index = index;
    }

    public IndexedNode withChild(ChildKey key, DataNode child) {
        return new IndexedNode(node.withChild(key, child), index);
    }
}
