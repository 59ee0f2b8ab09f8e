/*
 * Runs work on the executor through LoadTask objects, one at a time. runningTask is the load under
 * way, cancellingTask a cancelled one that has not finished, and pending marks a load waiting for
 * it to end.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Loads in the background, one load at a time: a load asked for while one is being cancelled
 * waits (pending) and runs once that one is done. listener gets each delivered result; abandoned
 * once nobody wants results.
 */
public final class AsyncLoader {
    public final Executor executor;
    public final java.util.concurrent.Callable<Object> work;
    public LoadTask runningTask;
    public LoadTask cancellingTask;
    public boolean pending;
    public boolean abandoned;
    public LoadListener listener;

    public AsyncLoader(Executor executor, java.util.concurrent.Callable<Object> work) {
        this.executor = executor;
        this.work = work;
    }

    /**
     * Starts the load that waits, unless a cancelled one is still finishing.
     */
    public void executePending() {
        // While a cancelled task is still finishing, nothing starts and pending stays set, so this
        // must be called again once that task is done.
        if (cancellingTask == null && pending) {
            // Cleared before the task is built, so a second call does not start a second load.
            pending = false;
            runningTask = new LoadTask(this);
            executor.execute(runningTask);
        }
    }
}
