/*
 * Runs a Callable under this object's lock and returns its result; runtime exceptions pass through
 * unchanged, and checked ones are wrapped in a RuntimeException.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs work on the local store as one transaction: one at a time.
 */
public final class TransactionRunner {
    public synchronized Object runInTransaction(Callable work) {
        try {
            return work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
