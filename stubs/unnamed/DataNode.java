/*
 * Stand-in for the Realtime Database's Node (com.google.firebase.database.snapshot), which no
 * registry serves: the value stored at a path, a map of children or a leaf value, read as it was
 * when the snapshot was taken.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DataNode {
    public static final DataNode EMPTY = new DataNode(null);

    /** A Map of child names to their values, a leaf value, or null when nothing is stored. */
    public final Object value;

    private DataNode(Object value) {
        this.value = value;
    }

    public static DataNode of(Object value) {
        return value == null || (value instanceof Map && ((Map) value).isEmpty()) ? EMPTY : new DataNode(value);
    }

    /**
     * The stored value as plain maps and leaves, or null.
     */
    public Object getValue() {
        return copy(value);
    }

    public DataNode child(NodePath path) {
        Object node = value;
        for (String name : path.names) {
            node = node instanceof Map ? ((Map) node).get(name) : null;
        }
        return of(node);
    }

    /**
     * A leaf value as text (a whole number without a fraction), or null for children or nothing.
     */
    public String getValueText() {
        if (value == null || value instanceof Map) {
            return null;
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    public int childCount() {
        return value instanceof Map ? ((Map) value).size() : 0;
    }

    /**
     * The children in the database's key order: keys that are whole numbers first, by value, then
     * the others by their text.
     */
    public List<NamedEntry> entries() {
        ArrayList<NamedEntry> entries = new ArrayList<>();
        if (value instanceof Map) {
            for (Object item : ((Map) value).entrySet()) {
                Map.Entry child = (Map.Entry) item;
                entries.add(new NamedEntry(new ChildKey(String.valueOf(child.getKey())), of(child.getValue())));
            }
        }
        Collections.sort(entries, (a, b) -> ChildKey.compare(a.key.name, b.key.name));
        return entries;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Object item : ((Map) value).entrySet()) {
            Map.Entry child = (Map.Entry) item;
            map.put(String.valueOf(child.getKey()), copy(child.getValue()));
        }
        return map.isEmpty() ? null : map;
    }
}
