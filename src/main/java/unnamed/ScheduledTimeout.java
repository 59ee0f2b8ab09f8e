/*
 * Runs task on the main thread after a delay. Scheduling again restarts the delay instead of
 * adding a second run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A task run after a delay unless cancelled.
 */
public class ScheduledTimeout {
    public final Runnable task;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean scheduled;

    public ScheduledTimeout(Runnable task) {
        this.task = task;
    }

    public void schedule(long delay) {
        // Clears any earlier post first, so only the latest delay counts.
        cancel();
        scheduled = true;
        handler.postDelayed(this::fire, delay);
    }

    private void fire() {
        // The flag is checked again, so a fire reached after cancel does nothing.
        if (scheduled) {
            scheduled = false;
            task.run();
        }
    }

    public void cancel() {
        scheduled = false;
        handler.removeCallbacksAndMessages(null);
    }
}
