package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A future that its ResultSetter completes; cancelling it tells cancelListener.
 */
public final class TaskFuture {
    public final CompletableFuture delegate = new CompletableFuture();
    public Runnable cancelListener;

    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled && cancelListener != null) {
            cancelListener.run();
        }
        return cancelled;
    }

    public boolean isCancelled() {
        return delegate.isCancelled();
    }
}
