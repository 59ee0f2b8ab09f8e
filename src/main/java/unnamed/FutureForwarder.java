/*
 * Runs once delegate completes and copies its outcome into future, but only while future still
 * holds this forwarder as its value.
 */
package unnamed;

/**
 * Hands the result of delegate to future once delegate is done.
 */
public final class FutureForwarder implements Runnable {
    public final TimeLimitedFuture future;
    public final ObservableFuture delegate;

    public FutureForwarder(TimeLimitedFuture future, ObservableFuture delegate) {
        this.future = future;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // If future was cancelled or set in the meantime, it no longer holds this forwarder, and
        // the run does nothing.
        if (future.value != this) {
            return;
        }
        // Compare-and-set makes the swap atomic: of two racing writers, only one replaces the
        // forwarder, and only that one completes the future.
        if (FutureState.helper.compareAndSetValue(future, this, TimeLimitedFuture.resultOf(delegate))) {
            TimeLimitedFuture.complete(future);
        }
    }
}
