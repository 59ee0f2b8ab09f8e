/*
 * Stand-in for the Realtime Database's NamedNode, which no registry serves: a child's key and its
 * value.
 */
package unnamed;

public final class NamedEntry {
    public final ChildKey key;
    public final DataNode data;

    public NamedEntry(ChildKey key, DataNode data) {
        this.key = key;
        this.data = data;
    }
}
