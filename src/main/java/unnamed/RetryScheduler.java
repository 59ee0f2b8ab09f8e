/*
 * Runs fetch on demand: refresh calls it and hands any failure to a FailureListener of kind 1.
 * pendingTask and delaySeconds are volatile, so state written on one thread is seen on others.
 * cancelPending stops a try that is still waiting, without interrupting one that is already
 * running.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Fetches something again and again in the background: after a failure (FailureListener kind 1)
 * the next try waits, 30 seconds at first, doubling up to 960 seconds.
 */
public final class RetryScheduler {
    public final ScheduledExecutorService scheduler;
    public final Callable<Task<?>> fetch;
    public volatile ScheduledFuture pendingTask;
    // -1 until the first failure.
    public volatile long delaySeconds = -1L;

    public RetryScheduler(ScheduledExecutorService scheduler, Callable<Task<?>> fetch) {
        this.scheduler = scheduler;
        this.fetch = fetch;
    }

    public void cancelPending() {
        ScheduledFuture task = pendingTask;
        // A task that has finished is left alone, and cancel(false) lets a fetch that is already
        // running complete.
        if (task != null && !task.isDone()) {
            task.cancel(false);
        }
    }

    /**
     * Tries the fetch; a failure schedules the next try.
     */
    public void refresh() {
        try {
            fetch.call().addOnFailureListener(new FailureListener(this, (byte) 1));
        } catch (Exception e) {
            // A fetch that throws before returning a Task goes to the same kind of listener, so
            // both failure paths are handled alike.
            new FailureListener(this, (byte) 1).onFailure(e);
        }
    }
}
