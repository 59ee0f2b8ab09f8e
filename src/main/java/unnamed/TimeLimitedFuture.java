/*
 * The volatile value publishes the outcome to other threads, and complete drops timer and
 * delegate. Listeners wait in a list that complete drains once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;

/**
 * A future that takes the result of delegate unless a timer runs out first (then it fails with a
 * TimedOutException and delegate is cancelled; ActionRunnable kind 19). value: null while not
 * done, a FutureForwarder while it follows delegate, then the result, a FailureResult or a
 * CancelledResult.
 */
public class TimeLimitedFuture {
    public volatile Object value;
    public ObservableFuture delegate;
    public ScheduledFuture timer;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public TimeLimitedFuture(ObservableFuture delegate) {
        this.delegate = delegate;
    }

    /**
     * The outcome of a done future: its value, a FailureResult for a failure, a CancelledResult
     * when it was cancelled.
     */
    public static Object resultOf(ObservableFuture future) {
        try {
            // get blocks if the future is not done, so callers pass a finished one.
            return future.get();
        } catch (CancellationException e) {
            return new CancelledResult(false, e);
        } catch (ExecutionException e) {
            return new FailureResult(e.getCause());
        } catch (InterruptedException e) {
            // Catching the interruption cleared the thread's interrupt flag, so this sets it again
            // before wrapping the exception as a failure.
            Thread.currentThread().interrupt();
            return new FailureResult(e);
        }
    }

    /**
     * The future is done: its timer stops and its listeners are told.
     */
    public static void complete(TimeLimitedFuture future) {
        if (future.timer != null) {
            // false lets a timer task that has already started finish without being interrupted.
            future.timer.cancel(false);
            future.timer = null;
        }
        future.delegate = null;
        ArrayList<Runnable> toRun;
        synchronized (future.listeners) {
            // Copying and clearing under the lock, then running outside it, runs each listener
            // once and lets a listener add new ones without deadlock.
            toRun = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    public boolean isDone() {
        Object current = value;
        // A FutureForwarder only marks that the outcome is still coming from delegate.
        return current != null && !(current instanceof FutureForwarder);
    }
}
