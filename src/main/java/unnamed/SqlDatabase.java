/*
 * Wraps one SQLiteDatabase. query hands the SQL to a new WebSocketClient bound to it, execute runs
 * a statement with bound arguments, and the per-user caches are created lazily by uid.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The cloud database's local SQLite file: queries (WebSocketClient, with setArgs and
 * queryCursor) and statements.
 */
public class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public WebSocketClient query(String sql) {
        return new WebSocketClient(database, sql);
    }

    public void execute(String sql, Object... args) {
        database.execSQL(sql, args);
    }

    // The documents as the server last sent them, and each user's overlays of unsent changes
    // (by batch id) and index of documents (TaskRunner2 kind 10 rebuilds the overlays).
    public final LettersClickListener documentCache = new LettersClickListener();
    public final java.util.HashMap<String, Holder> overlayCaches = new java.util.HashMap<>();
    public final java.util.HashMap<String, Database> indexManagers = new java.util.HashMap<>();

    public Database getIndexManager(UserKey user) {
        // computeIfAbsent creates one instance per uid on the first request and returns the same
        // one afterwards. Keys are user.uid, so two UserKeys with the same uid share an instance.
        return indexManagers.computeIfAbsent(user.uid, uid -> new Database());
    }

    public Holder getOverlayCache(UserKey user) {
        return overlayCaches.computeIfAbsent(user.uid, uid -> new Holder());
    }

    /**
     * The queue of the user's unsent change batches.
     */
    public RequestQueue getMutationQueue(UserKey user, Database indexManager) {
        // Builds a new queue on every call rather than caching one; it carries this database and
        // the user's uid.
        RequestQueue queue = new RequestQueue();
        queue.db = this;
        queue.uid = user.uid;
        return queue;
    }
}
