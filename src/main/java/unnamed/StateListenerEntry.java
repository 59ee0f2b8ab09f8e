/*
 * Pairs a callback with its executor; runInExecutor only hands the callback over, so when and on
 * which thread it runs is up to that executor.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A callback waiting for a state change, and the executor it runs on.
 */
public final class StateListenerEntry {
    public final Runnable callback;
    public final Executor executor;

    public StateListenerEntry(Runnable callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void runInExecutor() {
        executor.execute(callback);
    }
}
