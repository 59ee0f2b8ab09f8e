/*
 * One class serves several roles, chosen by kind and constructor: a sound-button touch listener
 * for search results, a holder for a report load's callback, a holder of a restored write with its
 * sync, and a pair of values used either as a view cache or as pending writes at a path. Only the
 * fields its constructor sets matter for a role; the others stay null. The cache methods cast
 * first and second to the types of their role, so calling them on another role throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

/**
 * The sound icon of an open search result: 16 plays the phrase (a GameItem), 17 the word (a
 * WordItem) at its recorded speed.
 */
public final class ReportListenerHolder implements TouchListener {
    public final SearchResultsAdapter adapter;
    public final Object item;
    public final byte kind;

    public ReportListenerHolder(SearchResultsAdapter adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    // Kind 10: holds the callback of a report's load (ReportTypeHelper.listenerHolder).
    public Object callback;

    /**
     * flag is not used, and adapter and item are null, so onRelease would throw
     * NullPointerException on a holder made this way.
     */
    public ReportListenerHolder(byte kind, boolean flag) {
        this.adapter = null;
        this.item = null;
        this.kind = kind;
    }

    // Kind 9: the server's answer to a restored write (item, a RecordItem) of a sync (owner).
    public SyncRequest owner;

    public ReportListenerHolder(SyncRequest owner, RecordItem record, byte kind) {
        this.adapter = null;
        this.item = record;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRelease(View view) {
        // Any kind other than 16 is treated as a word, so item must then be a WordItem or the cast
        // fails.
        if (kind == 16) {
            adapter.playPhraseAudio(((GameItem) item).id);
        } else {
            adapter.playWordAudio(((WordItem) item).id);
        }
    }

    // Kind 25, the view cache of a synced location (ActionDispatcher3): first the event cache and
    // second the server cache (CachedNodeState). As the user's pending writes at a path: first the
    // path (NodePath), second the writes (PendingWrites).
    public Object first;
    public Object second;

    public ReportListenerHolder(byte kind, Object first, Object second, boolean flag) {
        this(kind, flag);
        this.first = first;
        this.second = second;
    }

    /**
     * The view cache with a new event node.
     */
    public ReportListenerHolder withEventNode(IndexedNode node, boolean fullyLoaded, boolean filtered) {
        // Returns a new holder rather than changing this one, and the server cache (second) is
        // shared by both holders.
        return new ReportListenerHolder((byte) 25, new CachedNodeState(node, fullyLoaded, filtered), second, false);
    }

    /**
     * The server's node when the server cache is fully loaded, else null.
     */
    public DataNode completeServerNode() {
        CachedNodeState server = (CachedNodeState) second;
        // A partial server cache reads as having no complete node.
        return server.fullyLoaded ? ((IndexedNode) server.node).node : null;
    }

    public DataNode shadowingWrite(NodePath path) {
        return ((PendingWrites) second).shadowingWrite(below(path));
    }

    // path below the location of the writes (first).
    private NodePath below(NodePath path) {
        // Joins the string forms of first and path with "/", so the result depends on how both
        // print.
        return new NodePath(first + "/" + path);
    }

    /**
     * The children of server with the pending writes over them.
     */
    public DataNode completeEventChildren(DataNode server) {
        return ((PendingWrites) second).mergedNode((NodePath) first, server, java.util.Collections.EMPTY_LIST, false);
    }

    /**
     * The event node at path once the pending writes are over the server node; null when no write
     * touches path.
     */
    public DataNode eventNodeAfterOverwrite(NodePath path, DataNode eventNode, DataNode serverNode) {
        return ((PendingWrites) second).shadowingWrite(below(path));
    }

    /**
     * The child key of the node in cache with the pending writes over it; null when the cache does
     * not cover it and no write gives it.
     */
    public DataNode completeChild(ChildKey key, CachedNodeState cache) {
        // A pending write at the child wins over the cached value; the cache is consulted only
        // when no write shadows the key.
        DataNode write = ((PendingWrites) second).shadowingWrite(below(new NodePath(key)));
        if (write != null) {
            return write;
        }
        return cache.coversChild(key) ? ((IndexedNode) cache.node).node.child(key) : null;
    }
}
