/*
 * Stand-in for the Realtime Database's ChildKey (com.google.firebase.database.snapshot), which no
 * registry serves, under the name the view cache and the sync code use: the name of one child;
 * PRIORITY is the ".priority" key.
 */
package unnamed;

public final class NodeKey {
    public static final NodeKey PRIORITY = new NodeKey(".priority");

    public final String name;

    public NodeKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodeKey && ((NodeKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
