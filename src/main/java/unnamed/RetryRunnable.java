/*
 * Runnable that refreshes a RetryScheduler for every kind but 24. For kind 24 it posts the start
 * of a new stream attempt onto the stream's b executor.
 */
package unnamed;

/**
 * A scheduled retry; the kind picks what is tried again. Kind 1: RetryScheduler's fetch.
 */
public final class RetryRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    public RetryRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 24: a gRPC attempt's retry (target the attempt's listener, a TaggedDispatcher).
    public RetryFutureCanceller canceller;
    public StreamAttempt attempt;

    public RetryRunnable(Object target, RetryFutureCanceller canceller, StreamAttempt attempt, byte kind) {
        this(target, kind);
        this.canceller = canceller;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24: {
                // On the call's executor: unless the retry was cancelled, it is no longer
                // pending and the new attempt starts.
                RetryingStream stream = (RetryingStream) ((TaggedDispatcher) target).secondary;
                stream.b.execute(() -> {
                    synchronized (stream.i) {
                        // The cancel check and the clearing of stream.v happen together while
                        // stream.i is held, so a cancelled retry returns before touching v or
                        // starting the attempt.
                        if (canceller.b != null && canceller.b.isCancelled()) {
                            return;
                        }
                        stream.v = null;
                    }
                    // w(attempt) runs after the lock on stream.i is released.
                    stream.w(attempt);
                });
                return;
            }
            // Every kind other than 24 ends up here, so target must then be a RetryScheduler.
            default:
                ((RetryScheduler) target).refresh();
                return;
        }
    }
}
