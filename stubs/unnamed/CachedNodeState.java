/*
 * Stand-in for the Realtime Database's CacheNode, which no registry serves: a cached node, whether
 * it is fully loaded, and whether a filter made it.
 */
package unnamed;

public final class CachedNodeState {
    public final Object node;
    public final boolean fullyLoaded;
    public final boolean filtered;

    public CachedNodeState(IndexedNode node, boolean fullyLoaded, boolean filtered) {
        this.node = node;
        this.fullyLoaded = fullyLoaded;
        this.filtered = filtered;
    }

    /**
     * Whether the cache knows that child: all of it when fully loaded, else what it holds.
     */
    public boolean coversChild(ChildKey key) {
        return (fullyLoaded && !filtered) || ((IndexedNode) node).node.hasChild(key);
    }

    public boolean coversPath(NodePath path) {
        return path.isEmpty() ? fullyLoaded && !filtered : coversChild(path.front());
    }
}
