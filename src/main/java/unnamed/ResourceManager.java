/*
 * Collects cleanup actions while open and runs them all, once, on close. runWithCleanup checks
 * closed and registers under the object's lock. A task therefore either runs with its cleanup kept
 * for close, or, after close, is skipped while its cleanup runs at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps resources handed to it until it is closed; closing runs the cleanup of each.
 */
public final class ResourceManager {
    public final AtomicBoolean closed = new AtomicBoolean();
    public final ArrayList<CloseableResource> resources = new ArrayList<>();
    public final ArrayList<Runnable> cleanups = new ArrayList<>();

    /**
     * Runs task and keeps cleanup for the close; when already closed, only cleanup runs.
     */
    public void runWithCleanup(Runnable task, Runnable cleanup) {
        synchronized (this) {
            if (!closed.get()) {
                cleanups.add(cleanup);
                task.run();
                return;
            }
        }
        cleanup.run();
    }

    public void close() {
        ArrayList<Runnable> pending;
        synchronized (this) {
            // compareAndSet lets only the first close go on; later calls return without running
            // any cleanup twice.
            if (!closed.compareAndSet(false, true)) {
                return;
            }
            // The list is copied and cleared under the lock, and the cleanups then run outside it,
            // so none of them runs while this object's lock is held.
            pending = new ArrayList<>(cleanups);
            cleanups.clear();
            resources.clear();
        }
        for (Runnable cleanup : pending) {
            cleanup.run();
        }
    }
}
