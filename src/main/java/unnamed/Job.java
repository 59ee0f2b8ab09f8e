/*
 * A future that runs its Callable when executed and completes with either the returned value or
 * the thrown exception.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * A job run once on an executor: its outcome is what callback gives, or the failure it throws.
 */
public final class Job extends ResultFuture implements Runnable {
    public Callable callback;

    @Override
    public void run() {
        // callback must be set before run, since it is read only here.
        try {
            set(callback.call());
        } catch (Exception e) {
            setException(e);
        }
    }
}
