/*
 * awaitDone never blocks: it throws IllegalStateException for an unfinished task, and otherwise
 * returns the result through FutureUtils.getResult, whose failure surfaces as ExecutionException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * The outcome of a future that must be done already.
 */
public final class FutureResults {
    private FutureResults() {
    }

    public static Object awaitDone(ListenableTask task) throws ExecutionException {
        if (!task.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + task);
        }
        return FutureUtils.getResult(task);
    }
}
