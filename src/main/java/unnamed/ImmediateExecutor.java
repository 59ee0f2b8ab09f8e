/*
 * Single-instance executor that runs each task synchronously inside execute, so the task's
 * exceptions reach the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs a task right away on the calling thread.
 */
public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
