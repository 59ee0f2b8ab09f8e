/*
 * Immutable pair of a stored value and its priority, in which nested maps stand for child nodes.
 * getChild walks those maps, and isEmpty treats a missing value or an empty map as empty. getValue
 * can wrap the value together with its priority for export.
 */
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
     * The node at path below this one (its value null when nothing is stored there).
     */
    public Node getChild(DataPath path) {
        Object child = value;
        for (String segment : path.segments) {
            // Any step that meets a non-map or a missing key turns child into null, and null then
            // stays null. For {a:{b:1}}, the path a/b gives 1 and a/b/c gives null. An empty path
            // returns this value, and the returned child never carries a priority.
            child = child instanceof java.util.Map ? ((java.util.Map) child).get(segment) : null;
        }
        return new Node(child, null);
    }

    /**
     * Whether nothing is stored here (no value, or no children).
     */
    public boolean isEmpty() {
        return value == null || (value instanceof java.util.Map && ((java.util.Map) value).isEmpty());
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
