/*
 * covers compares paths as text, adding a '/' so that only whole parts match.
 */
package unnamed;

/**
 * A scope named by a path of parts ("a/b/c"): it covers another when the other lies inside it
 * (the same parts first).
 */
public final class Scope {
    public final String path;

    public Scope(String path) {
        this.path = path;
    }

    public boolean covers(Scope other) {
        if (path.isEmpty() || path.equals(other.path)) {
            return true;
        }
        // For example, 'a/b' covers 'a/b/c' through the prefix 'a/b/' but not 'a/bc', and 'a/'
        // covers 'a/x' as it stands.
        return other.path.startsWith(path.endsWith("/") ? path : path + "/");
    }
}
