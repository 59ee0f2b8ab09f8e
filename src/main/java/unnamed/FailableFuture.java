/*
 * Adds fastFailure to java.util.concurrent.Future so that callers can poll for a failure instead
 * of calling get().
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * A future that can tell its failure without blocking (null when it did not fail, or is not done).
 */
public interface FailableFuture extends Future {
    Throwable fastFailure();
}
