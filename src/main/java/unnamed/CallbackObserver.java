/*
 * Relays the outcome of a single-value source to one of two sinks, fixed by the constructor used:
 * the three callbacks, or a downstream ObserveOnObserver. The relay paths (onSuccess, onError and
 * onComplete) check disposed first, so an outcome that arrives after dispose is dropped. dispose
 * tears down task, when the downstream form built one, and the upstream handed in by onSubscribe.
 */
package unnamed;

/**
 * Observes a CallableSource. Built with its callbacks, it hands the outcome to them: the value, an
 * error, or no value (onComplete). Built with a downstream observer, it is the observer on the
 * worker thread: it passes the outcome on, and task holds the work it waits for.
 */
public final class CallbackObserver implements DisposeHandle {
    public final ResultConsumer onSuccess;
    public final ErrorConsumer onError;
    public final ResultConsumer onComplete;
    public final ObserveOnObserver downstream;
    public final SequentialHandle task;
    /**
     * Volatile so that a dispose on one thread is seen by a relay running on another.
     */
    public volatile boolean disposed;
    public DisposeHandle upstream;

    public CallbackObserver(ResultConsumer onSuccess, ErrorConsumer onError, ResultConsumer onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
        this.downstream = null;
        this.task = null;
    }

    public CallbackObserver(ObserveOnObserver downstream) {
        this.onSuccess = null;
        this.onError = null;
        this.onComplete = null;
        this.downstream = downstream;
        this.task = new SequentialHandle();
    }

    public void onSubscribe(DisposeHandle upstream) {
        this.upstream = upstream;
    }

    public void onSuccess(Object value) {
        if (disposed) {
            return;
        }
        // downstream is non-null only in the second constructor's form, so this test picks the
        // sink; the same test appears in each relay method.
        if (downstream != null) {
            downstream.onSuccess(value);
        } else {
            onSuccess.accept(value);
        }
    }

    public void onError(Throwable error) {
        if (disposed) {
            return;
        }
        if (downstream != null) {
            downstream.onError(error);
        } else {
            onError.accept(error);
        }
    }

    public void onComplete() {
        if (disposed) {
            return;
        }
        if (downstream != null) {
            downstream.onComplete();
        } else {
            onComplete.run();
        }
    }

    @Override
    public void dispose() {
        // disposed is set before anything is torn down, so a late outcome is already dropped;
        // upstream is null until onSubscribe has run, and then only task is disposed.
        disposed = true;
        if (task != null) {
            task.dispose();
        }
        if (upstream != null) {
            upstream.dispose();
        }
    }
}
