/*
 * Keeps the backend's reachability as a plain int that starts at 1, with a flag so that only the
 * first failure is logged.
 */
package unnamed;

import android.util.Log;

/**
 * Whether the cloud database is reachable: state 1 unknown (waiting for the first answer), 2
 * online, 3 offline. A timer (task) gives up waiting; kind 27 of TaggedRunnable is that timer
 * firing.
 */
public class OnlineStateTracker {
    public Object task;
    public int state = 1;
    public boolean warned;

    /**
     * The first failure to reach the backend is logged; later ones are not.
     */
    public void logError(String reason) {
        // warned never resets, so after the first failure no later one is logged, even after the
        // state went online again.
        if (!warned) {
            Log.w("OnlineStateTracker", "Could not reach the database backend: " + reason);
            warned = true;
        }
    }

    /**
     * Any int is stored as given; nothing here checks it against 1 to 3 or touches task.
     */
    public void setState(int state) {
        this.state = state;
    }
}
