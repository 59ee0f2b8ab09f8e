/*
 * Pairs the given worker with a ResultFuture created alongside each runner, so every runner owns
 * exactly one future.
 */
package unnamed;

/**
 * Runs one piece of background work: future completes as the worker's own work does.
 */
public final class WorkRunner {
    /**
     * The work itself; startWork begins it.
     */
    public interface Worker {
        ListenableTask startWork();
    }

    public static final String TAG = "WorkerWrapper";

    public final Worker worker;
    public final ResultFuture future = new ResultFuture();

    public WorkRunner(Worker worker) {
        this.worker = worker;
    }
}
