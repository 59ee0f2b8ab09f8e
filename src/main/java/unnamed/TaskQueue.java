/*
 * Posts work to the main thread, and runs enqueued tasks strictly in order under the list's lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the work posted to it on the main thread, in order.
 */
public class TaskQueue {
    public final Handler handler = new Handler(Looper.getMainLooper());
    // The tasks waiting in the queue (lock the list to change it).
    public final java.util.ArrayList items = new java.util.ArrayList();

    public void post(Runnable work) {
        handler.post(work);
    }

    /**
     * Runs task on executor; the tasks given this way run one at a time, in order.
     */
    public void enqueue(Runnable task, java.util.concurrent.Executor executor) {
        synchronized (items) {
            items.add(task);
        }
        // Each run takes the oldest task, not its own: if B's runner starts before A's, it runs A.
        // Holding the lock while a task runs blocks other enqueues until it ends.
        executor.execute(() -> {
            synchronized (items) {
                ((Runnable) items.remove(0)).run();
            }
        });
    }
}
