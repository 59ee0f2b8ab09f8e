/*
 * A static key set plus a single background thread. enqueue reserves the key under lock, then
 * hands the executor a wrapper that frees the key.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the repairs of broken media files one after another in the background. A repair whose
 * key is still queued or running is not queued again.
 */
public final class RepairQueue {
    public static final HashSet<String> keys = new HashSet<>();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void enqueue(Runnable task, String key) {
        synchronized (keys) {
            // add returns false for a key already present, so a duplicate enqueued while the first
            // waits or runs is dropped.
            if (!keys.add(key)) {
                return;
            }
        }
        executor.execute(() -> {
            try {
                task.run();
            } finally {
                synchronized (keys) {
                    keys.remove(key);
                }
            }
        });
    }
}
