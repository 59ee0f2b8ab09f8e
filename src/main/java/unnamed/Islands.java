/*
 * Schedules tasks onto the main thread by posting them to a Handler on the main looper; the single
 * shared instance is the hand-over point for results.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler that results are handed over on (SUBSCRIPTION_HOST): the main thread.
 */
public final class Islands implements TaskScheduler {
    public static final Islands SUBSCRIPTION_HOST = new Islands();

    @Override
    public DisposeHandle schedule(Runnable task) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(task);
        // Disposing removes the task only while it is still waiting in the queue; a task that has
        // already run is not affected.
        return () -> handler.removeCallbacks(task);
    }
}
