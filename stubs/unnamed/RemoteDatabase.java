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
}
