/*
 * Stand-in for the Realtime Database's Path, which no registry serves: the names of a path
 * ("a/b/c"), empty parts left out.
 */
package unnamed;

import java.util.ArrayList;

public final class NodePath {
    public final ArrayList<String> names = new ArrayList<>();

    public NodePath(String path) {
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
    }

    public static final NodePath EMPTY = new NodePath("");

    public NodePath(ChildKey key) {
        names.add(key.name);
    }

    /**
     * This path with key added at its end.
     */
    public NodePath child(ChildKey key) {
        NodePath path = new NodePath("");
        path.names.addAll(names);
        path.names.add(key.name);
        return path;
    }

    /**
     * The first key of the path, null for the empty path.
     */
    public ChildKey getFront() {
        return names.isEmpty() ? null : new ChildKey(names.get(0));
    }

    /**
     * The path without its first key.
     */
    public NodePath popFront() {
        NodePath path = new NodePath("");
        if (names.size() > 1) {
            path.names.addAll(names.subList(1, names.size()));
        }
        return path;
    }

    @Override
    public String toString() {
        return "/" + String.join("/", names);
    }

    // As the view cache's path (ActionDispatcher3), with ChildKey for its keys.

    public boolean isEmpty() {
        return names.isEmpty();
    }

    public int size() {
        return names.size();
    }

    public ChildKey front() {
        return names.isEmpty() ? null : new ChildKey(names.get(0));
    }

    public ChildKey back() {
        return names.isEmpty() ? null : new ChildKey(names.get(names.size() - 1));
    }

    /**
     * The path without its last key; null for the empty path.
     */
    public NodePath parent() {
        if (names.isEmpty()) {
            return null;
        }
        NodePath path = new NodePath("");
        path.names.addAll(names.subList(0, names.size() - 1));
        return path;
    }
}
