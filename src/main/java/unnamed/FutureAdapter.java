/*
 * Presents a ListenableJob as a FutureBase: the constructor creates a ResultFuture and registers a
 * ValueMapper bound to this adapter for the job's completion. Listener, cancel, get and isDone
 * calls go straight to that ResultFuture, while isCancelled reads its stored value and is true
 * only when that value is a CancelledState.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureAdapter implements FutureBase {
    public final ResultFuture delegate;

    public FutureAdapter(ListenableJob job) {
        super();
        this.delegate = new ResultFuture();
        job.invokeOnCompletion(new ValueMapper(this, (byte)2));
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.value instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

}
