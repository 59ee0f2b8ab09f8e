/*
 * Stand-in for the Firebase Realtime Database (FirebaseDatabase), which no registry serves. No
 * network is used: each database URL names a tree of values kept for real, in memory on this
 * machine, that RemoteRef reads and writes.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteDatabase {
    public static final Map<String, RemoteDatabase> databases = new HashMap<>();

    public final String url;
    /** The root of the tree: maps of child keys to maps or leaf values. */
    public final Map<String, Object> root = new LinkedHashMap<>();

    private RemoteDatabase(String url) {
        this.url = url;
    }

    public static synchronized RemoteDatabase getInstance(RemoteApp app, String url) {
        RemoteDatabase database = databases.get(url);
        if (database == null) {
            database = new RemoteDatabase(url);
            databases.put(url, database);
        }
        return database;
    }

    public RemoteRef getReference(String path) {
        return new RemoteRef(this, path);
    }

    // The app's own database (the users' synced data), as FirebaseDatabase.getInstance() gives it.
    public static final String DEFAULT_URL = "https://app-database.example";

    public static RemoteDatabase getInstance() {
        return getInstance(RemoteApp.getDefault(), DEFAULT_URL);
    }

    /**
     * The node at path, as a reference that can be read, written, queried and listened to.
     */
    public DocumentRef reference(String path) {
        return new DocumentRef(new ClientRef(this), new OptionsRef(path));
    }

    /** Paths being listened to, each with what to run after a write at, above or below it. */
    public final java.util.ArrayList<Object[]> watchers = new java.util.ArrayList<>();

    /**
     * A copy of the value stored at path (maps of children or a leaf), or null.
     */
    public Object read(String path) {
        synchronized (root) {
            Object node = root;
            for (String name : new NodePath(path).names) {
                node = node instanceof Map ? ((Map) node).get(name) : null;
            }
            return DataNode.of(node).getValue();
        }
    }

    /**
     * Writes each value at path + its key ("/ct/country/" or "fl/"), as updateChildren does; a
     * null value removes what is there. The server values are resolved at the write: the
     * timestamp placeholder becomes the time in ms, an increment adds to the stored number.
     */
    @SuppressWarnings("unchecked")
    public void update(String path, Map<String, Object> values) {
        synchronized (root) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                java.util.ArrayList<String> names = new NodePath(path + "/" + entry.getKey()).names;
                Map<String, Object> node = root;
                for (int i = 0; i < names.size() - 1; i++) {
                    Object next = node.get(names.get(i));
                    if (!(next instanceof Map)) {
                        next = new LinkedHashMap<String, Object>();
                        node.put(names.get(i), next);
                    }
                    node = (Map<String, Object>) next;
                }
                String last = names.get(names.size() - 1);
                Object value = resolve(entry.getValue(), node.get(last));
                if (value == null) {
                    node.remove(last);
                } else {
                    node.put(last, value);
                }
            }
        }
        changed(path);
    }

    /**
     * Replaces the value at path.
     */
    public void write(String path, Object value) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("", value);
        update(path, values);
    }

    /**
     * After each write at, above or below path, onChange runs on the main thread.
     */
    public void watch(String path, Runnable onChange) {
        synchronized (watchers) {
            watchers.add(new Object[]{new NodePath(path).toString(), onChange});
        }
    }

    public void unwatch(Runnable onChange) {
        synchronized (watchers) {
            watchers.removeIf(watcher -> watcher[1] == onChange);
        }
    }

    private void changed(String path) {
        String written = new NodePath(path).toString();
        java.util.ArrayList<Runnable> due = new java.util.ArrayList<>();
        synchronized (watchers) {
            for (Object[] watcher : watchers) {
                String watched = (String) watcher[0];
                if (watched.equals(written) || written.startsWith(watched.equals("/") ? "/" : watched + "/")
                        || watched.startsWith(written.equals("/") ? "/" : written + "/")) {
                    due.add((Runnable) watcher[1]);
                }
            }
        }
        for (Runnable onChange : due) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(onChange);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object resolve(Object value, Object stored) {
        if (value instanceof Map && ((Map) value).containsKey(".sv")) {
            Object server = ((Map) value).get(".sv");
            if ("timestamp".equals(server)) {
                // Uses this device's clock, where the Realtime Database puts in the server's own
                // time.
                return System.currentTimeMillis();
            }
            if (server instanceof Map && ((Map) server).get("increment") instanceof Number) {
                // Both the stored value and the increment are cut to long, where the Realtime
                // Database's increment keeps fractional amounts as doubles.
                long base = stored instanceof Number ? ((Number) stored).longValue() : 0L;
                return base + ((Number) ((Map) server).get("increment")).longValue();
            }
        }
        if (value instanceof Map) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<Object, Object> child : ((Map<Object, Object>) value).entrySet()) {
                Object old = stored instanceof Map ? ((Map) stored).get(String.valueOf(child.getKey())) : null;
                Object resolved = resolve(child.getValue(), old);
                if (resolved != null) {
                    map.put(String.valueOf(child.getKey()), resolved);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof java.util.List) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            java.util.List list = (java.util.List) value;
            for (int i = 0; i < list.size(); i++) {
                map.put(String.valueOf(i), resolve(list.get(i), null));
            }
            return map.isEmpty() ? null : map;
        }
        return value;
    }
}
