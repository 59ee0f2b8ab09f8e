/*
 * Holds the list of pooled tasks and the executor they share; the executor starts null and nothing
 * here creates it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * The tasks running on a shared executor; the executor is shut down and dropped with the last
 * task (DispatchTask2 13).
 */
public final class WorkerPool {
    public final ArrayList<PooledTask> tasks = new ArrayList<>();
    public ExecutorService executor;
}
