/*
 * Stand-in for the Realtime Database's Path of a reference, which no registry serves: the names
 * from the root, joined by "/".
 */
package unnamed;

public final class OptionsRef {
    public final String path;

    public OptionsRef(String path) {
        this.path = String.join("/", new NodePath(path).names);
    }

    public OptionsRef child(String name) {
        return new OptionsRef(path + "/" + name);
    }

    /**
     * The last name of the path, or null at the root.
     */
    public String key() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }
}
