/*
 * Per-context state for background work. records groups incoming RemoteRecords by key. On the last
 * record of a key, handleRecord marks that key completed for the context and tells refreshListener
 * the sync is over with state 0. complete stores an auth token and sets tokenDone, so a null token
 * with tokenDone set means the request ended without one.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds a context for the work done on it. For a sync of fetched records (SyncSuccessListener of
 * mode 0): the records that came for each key, and the listener told how the sync goes.
 */
public class ContextHolder {
    public final WeakReference contextRef;
    public SwipeRefreshListener refreshListener;
    public final HashMap<Integer, ArrayList<RemoteRecord>> records = new HashMap<>();
    // Whether the holder's work is still on: a cancel or a failure turns it off (the merged
    // callbacks' type 4, FailureHandler's default tag).
    public boolean enabled;

    public ContextHolder(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * A record of key came; with the last of them, the key counts as synced and the sync is done.
     */
    public void handleRecord(int key, Object parent, RemoteRecord record, boolean last) {
        ArrayList<RemoteRecord> list = records.get(key);
        // The first record of a key creates its list, and later records are appended in arrival
        // order.
        if (list == null) {
            list = new ArrayList<>();
            records.put(key, list);
        }
        list.add(record);
        if (last) {
            // contextRef.get() passes null once the context has been collected.
            SwipeRefreshListener.setCompleted((Context) contextRef.get(), key);
            // Every key's last record ends the sync, so a sync over three keys reports the end
            // three times.
            finishSync();
        }
    }

    public void finishSync() {
        // Without a listener the end goes unreported.
        if (refreshListener != null) {
            refreshListener.onStateChanged(0);
        }
    }

    // Whether a dialog about its work is showing.
    public boolean dialogShown;

    // As an auth token request (TaggedHolder 6's requestTokens): the token it got, null without
    // a signed-in client.
    public String token;
    public boolean tokenDone;

    /**
     * The token is stored before the done flag is set.
     */
    public void complete(String token) {
        this.token = token;
        this.tokenDone = true;
    }
}
