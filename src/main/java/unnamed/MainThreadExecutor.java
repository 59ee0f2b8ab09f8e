/*
 * Executor that posts each command to the Handler held in the task executor's secondary field.
 * Commands therefore run later, in post order, on that handler's thread, and the cast throws if
 * secondary is not a Handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread, through the main-thread handler of a task executor
 * (WebSocketClient kind 24).
 */
public final class MainThreadExecutor implements Executor {
    public final WebSocketClient taskExecutor;

    public MainThreadExecutor(WebSocketClient taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) taskExecutor.secondary).post(command);
    }
}
