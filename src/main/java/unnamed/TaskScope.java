/*
 * Cancels once: the first call records its cause and runs each action under the scope's lock, and
 * later calls return at once. The list is cleared afterwards, so cancel never runs an action
 * twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * The scope of running tasks: cancelling it cancels them (their cancel actions run once).
 */
public class TaskScope {
    public boolean cancelled;
    public CancellationException cause;
    public final ArrayList<Runnable> onCancel = new ArrayList<>();

    public synchronized void cancel(CancellationException cause) {
        if (cancelled) {
            return;
        }
        cancelled = true;
        this.cause = cause;
        for (Runnable action : onCancel) {
            action.run();
        }
        onCancel.clear();
    }
}
