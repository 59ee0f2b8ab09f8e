/*
 * Hands every runnable to callbackExecutor, so callbacks run wherever that executor runs them.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * The executor that callbacks are delivered on.
 */
public final class CallbackExecutor {
    public final Executor callbackExecutor;

    public CallbackExecutor(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public void execute(Runnable runnable) {
        callbackExecutor.execute(runnable);
    }
}
