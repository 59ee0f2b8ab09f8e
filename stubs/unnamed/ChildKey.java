/*
 * Stand-in for the Realtime Database's ChildKey, which no registry serves: the name of one child.
 */
package unnamed;

public final class ChildKey {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && ((ChildKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The database's key order: whole numbers before other keys and by value, the rest by text.
     */
    public static int compare(String first, String second) {
        // Here any key that parses as a long counts as a number, whereas the database client
        // treats only keys that fit a 32-bit int as numbers.
        Long a = asNumber(first);
        Long b = asNumber(second);
        if (a != null && b != null) {
            return Long.compare(a, b);
        }
        if (a != null || b != null) {
            return a != null ? -1 : 1;
        }
        return first.compareTo(second);
    }

    private static Long asNumber(String key) {
        try {
            return Long.parseLong(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // The ".priority" key (a node's priority as a child).
    public static final ChildKey PRIORITY = new ChildKey(".priority");
}
