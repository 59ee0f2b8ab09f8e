/*
 * Runs each task on the calling thread while holding the manager's lock, logging its name first,
 * so no two tasks overlap. The references dispatcher and the registry are created with the
 * manager, and dispatcher returns that same instance every time.
 */
package unnamed;

import android.util.Log;

/**
 * The local store's persistence: runs its tasks one at a time, each under its action's name.
 */
public class TargetManager {
    public synchronized Object runTask(String action, Supplier task) {
        Log.d("Persistence", "Starting transaction: " + action);
        return task.get();
    }

    // The references held in the current transaction, and the stored targets.
    public final TargetDispatcher references = new TargetDispatcher(this);
    public final TargetRegistry registry = new TargetRegistry();

    public TargetDispatcher dispatcher() {
        return references;
    }
}
