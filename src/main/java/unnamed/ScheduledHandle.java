/*
 * Wraps a Future. cancel passes false, so a run that has already started finishes, and only a run
 * not yet begun is stopped.
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * Work scheduled for later; cancel keeps it from running.
 */
public final class ScheduledHandle {
    public final Future<?> future;

    public ScheduledHandle(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(false);
    }
}
