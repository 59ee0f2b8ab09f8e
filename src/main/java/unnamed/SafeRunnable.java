/*
 * Wraps a task so that any failure leaves a SEVERE log entry, naming the task by its toString,
 * before it propagates.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs a task on a scheduler's thread: a failure is logged and thrown on.
 */
public final class SafeRunnable implements Runnable {
    public static final Logger logger = Logger.getLogger(SafeRunnable.class.getName());

    public final Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Exception while executing runnable " + task, t);
            // Rethrown rather than swallowed, so the executor or future still sees the failure.
            throw t;
        }
    }
}
