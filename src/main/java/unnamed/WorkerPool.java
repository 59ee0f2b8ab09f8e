package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The tasks running on a shared executor; the executor is made for the first task and shut down
 * with the last one (DispatchTask2 13).
 */
public final class WorkerPool {
    public final ArrayList<PooledTask> tasks = new ArrayList<>();
    public ExecutorService executor;

    public synchronized ExecutorService add(PooledTask task) {
        tasks.add(task);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
