/*
 * Keeps at most one pending future per job in an EnumMap guarded by this object's lock, and hands
 * the tasks to a single-thread executor, so they never overlap.
 */
package unnamed;

import java.util.EnumMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The local store's work queue: runs each job after its delay, one at a time. A job scheduled
 * again replaces its pending run.
 */
public class Scheduler2 {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final EnumMap<ScheduledJob, ScheduledFuture> pending = new EnumMap<>(ScheduledJob.class);

    public synchronized void schedule(ScheduledJob job, long delayMillis, Runnable task) {
        ScheduledFuture previous = pending.get(job);
        if (previous != null) {
            // cancel(false) lets a run that is already under way finish. For example,
            // GARBAGE_COLLECTION scheduled at 1000 ms and then at 500 ms runs once, at 500.
            previous.cancel(false);
        }
        pending.put(job, executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
    }

    public synchronized void cancel(ScheduledJob job) {
        // Removing the entry also forgets a future that already ran; cancelling a job with no
        // entry does nothing.
        ScheduledFuture previous = pending.remove(job);
        if (previous != null) {
            previous.cancel(false);
        }
    }
}
