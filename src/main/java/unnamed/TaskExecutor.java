/*
 * Executes each task by posting it to the handler from ActionHandler, so it runs later on that
 * handler's thread, never inline.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the ML Kit thread (the handler of ActionHandler.getInstance()).
 */
public final class TaskExecutor implements Executor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    @Override
    public void execute(Runnable task) {
        ((Handler) ActionHandler.getInstance().target).post(task);
    }
}
