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

    @Override
    public String toString() {
        return "/" + String.join("/", names);
    }
}
