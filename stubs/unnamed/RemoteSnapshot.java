/*
 * Stand-in for the Realtime Database's DataSnapshot: the value read at a key (a map of children,
 * or a leaf value; null when nothing is there).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class RemoteSnapshot implements DatabaseSnapshot {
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
        RemoteSnapshot snapshot = new RemoteSnapshot(name, child);
        snapshot.ref = ref instanceof RemoteRef ? ((RemoteRef) ref).child(name) : null;
        return snapshot;
    }

    /**
     * The children in key order as stored.
     */
    public ArrayList<RemoteSnapshot> getChildren() {
        // Children come in the map's iteration order and get no ref, unlike the Realtime
        // Database's DataSnapshot, which sorts its children and gives each a reference.
        ArrayList<RemoteSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry child = (Map.Entry) entry;
                children.add(new RemoteSnapshot(String.valueOf(child.getKey()), child.getValue()));
            }
        }
        return children;
    }

    // As the sync code reads a snapshot: where it was read (a RemoteRef) and what (an IndexedData).
    public Object ref;
    public Object data;

    public RemoteSnapshot(RemoteRef ref, IndexedData data, byte kind) {
        this(ref.getKey(), data.node.getValue());
        this.ref = ref;
        this.data = data;
    }

    public Object value() {
        return value;
    }

    /**
     * The children, in the database's key order.
     */
    public SnapshotChildren children() {
        return new SnapshotChildren(this, IndexedData.of(DataNode.of(value)).iterator());
    }

    @Override
    public DatabaseSnapshot h(String path) {
        return child(path);
    }

    @Override
    public Object u() {
        return value;
    }
}
