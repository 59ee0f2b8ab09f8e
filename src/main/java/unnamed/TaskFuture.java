/*
 * Wraps a CompletableFuture that other code completes, adding a cancel hook and a way to deliver a
 * diff result on the main thread. cancel calls the listener only when this call actually cancelled
 * the future, so a second cancel, or one after completion, runs nothing. Outcome reshapes the
 * failures that get throws.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that its ResultSetter completes; cancelling it tells cancelListener.
 */
public final class TaskFuture {
    public final Outcome delegate = new Outcome();
    public Runnable cancelListener;

    public boolean cancel(boolean mayInterruptIfRunning) {
        // For a CompletableFuture, the interrupt flag has no effect.
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled && cancelListener != null) {
            cancelListener.run();
        }
        return cancelled;
    }

    /**
     * Once done, the list changes it holds (a DiffUtil result) go to callback on the main thread.
     */
    public void dispatchTo(androidx.recyclerview.widget.ListUpdateCallback callback) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        // Runs only on normal completion, so a failed or cancelled future never reaches the
        // callback. The result must be a DiffUtil.DiffResult.
        delegate.thenAccept(result -> main.post(() -> ((androidx.recyclerview.widget.DiffUtil.DiffResult) result).dispatchUpdatesTo(callback)));
    }

    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    /**
     * The outcome: a failure comes out of get as a CompletionException with its cause.
     */
    public static final class Outcome extends CompletableFuture<Object> {
        @Override
        public Object get() throws InterruptedException {
            try {
                return super.get();
            } catch (ExecutionException e) {
                // The cause is taken out of the ExecutionException and rethrown inside an
                // unchecked CompletionException; a cancellation still comes out as
                // CancellationException.
                throw new CompletionException(e.getCause());
            }
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
            try {
                return super.get(timeout, unit);
            } catch (ExecutionException e) {
                throw new CompletionException(e.getCause());
            }
        }
    }
}
