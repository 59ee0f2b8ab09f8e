/*
 * Holds untyped references to the store's parts, plus a document cache and a set of pinned keys.
 * collectGarbage keeps each cached entry whose key is pinned and drops the rest. It is
 * synchronized on the session so that cleanup runs one call at a time.
 */
package unnamed;

/**
 * The local store of the cloud database: its queue of unsent changes (RequestQueue), the overlays
 * those changes lay over documents (Holder) and the documents as the app sees them (RowData).
 */
public class Session {
    public Object queue;
    public Object holder;
    public Object rowData;

    // The persistence its tasks run in; the cached documents and the keys that targets still hold.
    public Object manager;
    public final java.util.HashMap cache = new java.util.HashMap();
    public final java.util.HashSet pinned = new java.util.HashSet();

    /**
     * Removes the cached documents that no target holds; returns how many went.
     */
    public synchronized int collectGarbage() {
        int removed = 0;
        // Removing through the iterator avoids a ConcurrentModificationException while the keys
        // are walked; for example, keys a, b and c with only b pinned lose a and c and return 2.
        java.util.Iterator keys = cache.keySet().iterator();
        while (keys.hasNext()) {
            if (!pinned.contains(keys.next())) {
                keys.remove();
                removed++;
            }
        }
        return removed;
    }

    // The targets the store listens to: the persistence's references and cache (targets), the
    // active targets by id, the documents each target holds (rules) and the ids by query (byId).
    public Object targets;
    public Object active = new android.util.SparseArray();
    public Object rules;
    public Object byId = new java.util.HashMap();
}
