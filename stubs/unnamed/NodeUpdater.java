/*
 * Stand-in for the Realtime Database's NodeFilter, which no registry serves: how a view's node
 * takes changes. This one keeps every child (no query filter), so filtering is false.
 */
package unnamed;

public class NodeUpdater {
    public final NodeOrdering index;

    public NodeUpdater(NodeOrdering index) {
        this.index = index;
    }

    public NodeUpdater unfiltered() {
        return this;
    }

    public NodeOrdering getIndex() {
        return index;
    }

    public boolean isFiltering() {
        return false;
    }

    /**
     * oldNode is ignored and every child of newNode is tracked, unlike the real IndexedFilter,
     * which compares the children of both nodes.
     */
    public IndexedNode replaceAll(IndexedNode oldNode, IndexedNode newNode, ChangeCollector changes) {
        if (changes != null) {
            for (NamedEntry entry : newNode.node.entries()) {
                changes.track(new ChildKey(entry.key.name));
            }
        }
        return newNode;
    }

    public IndexedNode withPriority(IndexedNode node, DataNode priority) {
        return node.withChild(ChildKey.PRIORITY, priority);
    }

    public IndexedNode withChild(IndexedNode node, ChildKey key, DataNode child, NodePath affected, Object source, ChangeCollector changes) {
        if (changes != null) {
            changes.track(key);
        }
        return node.withChild(key, child);
    }
}
