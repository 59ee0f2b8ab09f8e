/*
 * Submits each task to one shared cached thread pool and returns a handle that cancels that task.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The scheduler of background work (DEFAULT): threads of a shared pool.
 */
public final class WorkerSchedulers implements TaskScheduler {
    public static final WorkerSchedulers DEFAULT = new WorkerSchedulers();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public DisposeHandle schedule(Runnable task) {
        Future<?> future = executor.submit(task);
        // cancel(true) interrupts the task if it is running and has no effect on one already
        // finished.
        return () -> future.cancel(true);
    }
}
