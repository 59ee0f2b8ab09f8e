/*
 * Runs work from any thread one task at a time. The caller that finds the queue idle drains it,
 * running in arrival order every task, including ones others add meanwhile, before its own execute
 * returns.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs its work one at a time, in the order it came (from any thread).
 */
public final class SyncContext {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean draining;

    public void execute(Runnable work) {
        synchronized (queue) {
            queue.add(work);
            // Another caller is already draining and will run this task, so this one returns at
            // once; a task that calls execute from inside run also lands here.
            if (draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            // Runs outside the lock, so a task can enqueue more work without blocking on it.
            next.run();
        }
    }

    /**
     * Fails unless work of this context is running now.
     */
    public void checkInContext() {
        synchronized (queue) {
            Checks.checkState("Not called from the SynchronizationContext", draining);
        }
    }

    /**
     * Runs work in this context after delay.
     */
    public ScheduledHandle schedule(Runnable work, long delay, TimeUnit unit, ScheduledExecutorService timer) {
        // The timer thread only enqueues the work, which then runs in the same one-at-a-time order
        // as the rest.
        return new ScheduledHandle(timer.schedule(() -> execute(work), delay, unit));
    }
}
