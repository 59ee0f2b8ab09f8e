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

    /**
     * Once done, the list changes it holds (a DiffUtil result) go to callback on the main thread.
     */
    public void dispatchTo(androidx.recyclerview.widget.ListUpdateCallback callback) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        delegate.thenAccept(result -> main.post(() -> ((androidx.recyclerview.widget.DiffUtil.DiffResult) result).dispatchUpdatesTo(callback)));
    }

    public boolean isCancelled() {
        return delegate.isCancelled();
    }
}
