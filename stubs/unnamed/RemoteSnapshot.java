/*
 * Stand-in for the Realtime Database's DataSnapshot: the value read at a key (a map of children,
 * or a leaf value; null when nothing is there).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class RemoteSnapshot {
    public final String key;
    public final Object value;

    public RemoteSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public RemoteSnapshot child(String name) {
        Object child = value instanceof Map ? ((Map) value).get(name) : null;
        return new RemoteSnapshot(name, child);
    }

    /**
     * The children in key order as stored.
     */
    public ArrayList<RemoteSnapshot> getChildren() {
        ArrayList<RemoteSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry child = (Map.Entry) entry;
                children.add(new RemoteSnapshot(String.valueOf(child.getKey()), child.getValue()));
            }
        }
        return children;
    }
}
