package unnamed;

/**
 * A value stored at a path of a synced database.
 */
public final class Node {
    public final Object value;
    public final Object priority;

    public Node(Object value, Object priority) {
        this.value = value;
        this.priority = priority;
    }

    /**
     * The value; exported with its priority (as {".value", ".priority"}) when asked for and it has
     * one.
     */
    public Object getValue(boolean export) {
        if (export && priority != null) {
            java.util.HashMap<String, Object> exported = new java.util.HashMap<>();
            exported.put(".value", value);
            exported.put(".priority", priority);
            return exported;
        }
        return value;
    }
}
