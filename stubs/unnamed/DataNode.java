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

public class DataNode {
    public static final DataNode EMPTY = new DataNode(null);

    /** A Map of child names to their values, a leaf value, or null when nothing is stored. */
    public final Object value;

    DataNode(Object value) {
        this.value = value;
    }

    public static DataNode of(Object value) {
        return value == null || (value instanceof Map && ((Map) value).isEmpty()) ? EMPTY
                : value instanceof Map ? new ParentNode(value) : new LeafDataNode(value);
    }

    /**
     * The stored value as plain maps and leaves, or null.
     */
    public Object getValue() {
        // Children always come back as maps with text keys; the Realtime Database SDK gives a List
        // instead when every key is a whole number and the largest is under twice the number of
        // children.
        return copy(value);
    }

    /**
     * The value as getValue gives it; the export form would add priorities, which this stand-in
     * does not keep.
     */
    public Object toValue(boolean exportFormat) {
        return getValue();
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

    // As the view cache's node (ActionDispatcher3): children by ChildKey, and copies with a child
    // changed (a node is never changed in place).

    public boolean isEmpty() {
        return value == null;
    }

    public boolean hasChild(ChildKey key) {
        return value instanceof Map && ((Map) value).get(key.name) != null;
    }

    public DataNode child(ChildKey key) {
        return of(value instanceof Map ? ((Map) value).get(key.name) : null);
    }

    public DataNode childAt(NodePath path) {
        return child(path);
    }

    /**
     * This node with child at key (an empty child removes it).
     */
    public DataNode withChild(ChildKey key, DataNode child) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Object item : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        if (child == null || child.isEmpty()) {
            map.remove(key.name);
        } else {
            map.put(key.name, child.value);
        }
        return of(map);
    }

    public DataNode withChildAt(NodePath path, DataNode node) {
        if (path.isEmpty()) {
            return node;
        }
        ChildKey front = path.front();
        return withChild(front, child(front).withChildAt(path.popFront(), node));
    }

    public boolean isLeaf() {
        return value != null && !(value instanceof Map);
    }

    /**
     * A leaf's value as the database hashes it: its type and value (version 2 quotes a text);
     * nodes with children have no such form.
     */
    public String hashRepresentation(int version) {
        // Any node with children throws here, whatever the version; in the Realtime Database SDK a
        // parent node has a version 1 hash built from its children's hashes, and only other
        // versions throw.
        if (!isLeaf()) {
            throw new IllegalArgumentException("Hashes on children nodes only supported for V1");
        }
        if (value instanceof Boolean) {
            return "boolean:" + value;
        }
        if (value instanceof Number) {
            return "number:" + String.format("%016x", Double.doubleToLongBits(((Number) value).doubleValue()));
        }
        return "string:" + (version == 1 ? String.valueOf(value) : quoted(String.valueOf(value)));
    }

    /**
     * text in double quotes, with backslashes and quotes escaped.
     */
    public static String quoted(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /**
     * The key of the child just before key in key order; null for the first child or a key that
     * is not a child.
     */
    public ChildKey predecessorKey(ChildKey key) {
        List<NamedEntry> children = entries();
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).key.equals(key)) {
                return i > 0 ? children.get(i - 1).key : null;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataNode && java.util.Objects.equals(getValue(), ((DataNode) other).getValue());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(getValue());
    }
}
