/*
 * Keeps an in-memory map from path strings to values, fed by local overwrites, server overwrites
 * and merges; each apply method returns the paths whose value it set. Local writes also record
 * their path in pendingWrites under the write id, while server overwrites record nothing there.
 * Every public accessor is synchronized on the instance, so the maps are read and written by one
 * thread at a time. Query tags live in tags, keyed by the query path's string form like the
 * values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The local view of a synced database: the values written at each path, applied as writes come
 * in. persistence says where they are kept between runs; listenProvider is told what is listened
 * to.
 */
public final class ReportDataSource {
    /**
     * Runs the data source's work, one task at a time.
     */
    public static final class Runner {
        /**
         * Synchronized on the runner, so two tasks never run at once on the same Runner; the
         * task's result is returned unchanged.
         */
        public synchronized Object run(ReadTask task) {
            return task.call();
        }
    }

    public final MessageDisplayController controller;
    public final Factory persistence;
    public final Object listenProvider;
    public final Runner taskRunner = new Runner();
    /**
     * Keyed by DataPath.asPathString() in insertion order; a later write to the same path string
     * replaces the value but keeps the entry's first position.
     */
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    /**
     * Maps a write id to the path the write was applied at; a merge records its parent path, not
     * its child paths.
     */
    public final LinkedHashMap<Long, DataPath> pendingWrites = new LinkedHashMap<>();
    // Listens: the tags of tagged queries (by path) and the listens the server completed.
    public final TransactionRunner transactionRunner = new TransactionRunner();
    public final SyncLog logger = new SyncLog("SyncTree");
    public final LinkedHashMap<String, QueryTag> tags = new LinkedHashMap<>();
    public final java.util.ArrayList<Object> completedListens = new java.util.ArrayList<>();

    public synchronized QueryTag tagForQuery(ListenQuery query) {
        return tags.get(query.path.asPathString());
    }

    /**
     * Drops the listen of query (registration null: all of them); it raises no events of its own.
     */
    public synchronized List removeEventRegistration(ListenQuery query, Object registration, ListenError error) {
        // The tag is found by path string only, so two queries on one path share one tag entry;
        // the returned list is always empty.
        tags.remove(query.path.asPathString());
        return new java.util.ArrayList();
    }

    public ReportDataSource(MessageDisplayController controller, Factory persistence, Object listenProvider) {
        this.controller = controller;
        this.persistence = persistence;
        this.listenProvider = listenProvider;
    }

    public synchronized Object valueAt(DataPath path) {
        return values.get(path.asPathString());
    }

    /**
     * The value newNode replaces what path held; the write stays pending under writeId.
     */
    public synchronized List<DataPath> applyOverwrite(DataPath path, Node oldNode, Node newNode, long writeId, boolean visible) {
        // The stored value is newNode.getValue(false); oldNode and visible play no part in the
        // result. Reusing a writeId replaces its path in pendingWrites.
        values.put(path.asPathString(), newNode.getValue(false));
        pendingWrites.put(writeId, path);
        ArrayList<DataPath> changed = new ArrayList<>();
        changed.add(path);
        return changed;
    }

    /**
     * The server's value node for path (no write of the user's): it replaces what path held.
     */
    public synchronized List<DataPath> applyServerOverwrite(DataPath path, Node node) {
        values.put(path.asPathString(), node.getValue(false));
        ArrayList<DataPath> changed = new ArrayList<>();
        changed.add(path);
        return changed;
    }

    /**
     * Each value of merge goes to its child path of path; the write stays pending under writeId.
     */
    public synchronized List<DataPath> applyMerge(DataPath path, Merge merge, long writeId) {
        ArrayList<DataPath> changed = new ArrayList<>();
        for (Map.Entry<String, Object> entry : merge.getValue().entrySet()) {
            // Each merge key becomes a child path: a merge of {a: 1, b: 2} at path p stores 1 at p
            // appended with a and 2 at p appended with b, and returns both child paths.
            DataPath child = (DataPath) path.append(entry.getKey());
            values.put(child.asPathString(), entry.getValue());
            changed.add(child);
        }
        pendingWrites.put(writeId, path);
        return changed;
    }
}
