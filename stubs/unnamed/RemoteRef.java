/*
 * Stand-in for the Realtime Database's DatabaseReference: a path in a stand-in database's tree.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteRef {
    public final RemoteDatabase database;
    public final String path;

    public RemoteRef(RemoteDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public RemoteRef child(String name) {
        return new RemoteRef(database, path + "/" + name);
    }

    /**
     * Reads the value at this path once; the listener gets it on the main thread, as the database
     * delivers it.
     */
    public void readOnce(SnapshotListener listener) {
        Object value;
        synchronized (database.root) {
            value = database.root;
            for (String name : path.split("/")) {
                value = value instanceof Map ? ((Map) value).get(name) : null;
            }
        }
        RemoteSnapshot snapshot = new RemoteSnapshot(path.substring(path.lastIndexOf('/') + 1), value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /**
     * Stores value at this path, making the maps above it as needed.
     */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        synchronized (database.root) {
            Map<String, Object> node = database.root;
            String[] names = path.split("/");
            for (int i = 0; i < names.length - 1; i++) {
                Object next = node.get(names[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(names[i], next);
                }
                node = (Map<String, Object>) next;
            }
            // A null value stays as an entry holding null, unlike the Realtime Database, where
            // setValue(null) removes the location; the write here also applies at once and returns
            // no Task.
            node.put(names[names.length - 1], value);
        }
    }

    /**
     * The last name of the path.
     */
    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
