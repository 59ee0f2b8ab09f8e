/*
 * Future that is completed from outside. set, setException, cancel and the outcome copied by
 * setFuture all end it through finish, which writes value and done once under the monitor, wakes
 * any blocked get, and then runs the stored listeners outside the lock. A listener added after
 * completion runs at once on its executor. get unwraps value: a CancelledState throws
 * CancellationException, a FailureResult throws ExecutionException carrying its exception, and
 * anything else is returned as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed from outside: with a value, a failure, another future's outcome, or
 * cancelled. value holds the outcome (a CancelledState when cancelled, a FailureResult when it
 * failed).
 */
public class ResultFuture implements ListenableTask {
    public volatile Object value;
    public volatile boolean done;
    /**
     * Each entry is a pair of {Runnable, Executor}; finish empties the list so that no listener
     * runs twice.
     */
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return finish(result);
    }

    public boolean complete(Object result) {
        return set(result);
    }

    public boolean setException(Throwable failure) {
        return finish(new FailureResult(failure));
    }

    public boolean completeExceptionally(Throwable failure) {
        return setException(failure);
    }

    /**
     * Completes as other completes.
     */
    public boolean setFuture(ListenableTask other) {
        // Returns false only when already done; otherwise it returns true at once, before other
        // completes.
        if (done) {
            return false;
        }
        // Runnable::run runs the copy on whichever thread completes other. A failure of other
        // becomes this future's failure with the cause unwrapped, and a cancellation cancels this
        // future without interrupting.
        other.addListener(() -> {
            try {
                set(FutureUtils.getResult(other));
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException e) {
                cancel(false);
            }
        }, Runnable::run);
        return true;
    }

    private boolean finish(Object outcome) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            // Only the first completion takes effect; later calls return false and change nothing.
            if (done) {
                return false;
            }
            value = outcome;
            done = true;
            notifyAll();
            // The listeners are copied and the lock is released before they run, so a listener can
            // call back into this future without blocking on the monitor.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] listener : toRun) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        // This line is reached only when the future is already done, so the listener runs now
        // instead of being queued.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return finish(new CancelledState(mayInterruptIfRunning, null));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!done) {
                // The loop waits again after any wakeup that comes before completion.
                wait();
            }
        }
        return outcome();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!done) {
                // The remaining time is worked out again after each wakeup: a 2 s wait woken after
                // 0.5 s waits at most 1.5 s more.
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object result = value;
        if (result instanceof CancelledState) {
            throw new CancellationException("Task was cancelled.");
        }
        if (result instanceof FailureResult) {
            throw new ExecutionException(((FailureResult) result).exception);
        }
        return result;
    }
}
