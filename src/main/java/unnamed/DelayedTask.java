/*
 * Runs a Callable once as a scheduled future that becomes due at an absolute time in milliseconds.
 * Delay and ordering come only from triggerTimeMillis and the system clock. Cancelling, waiting
 * and done checks are forwarded to a TaskFuture built around a CallbackHolder, which receives this
 * task, the Handler and the callable.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedTask implements RunnableScheduledFuture {
    public final Callable callable;
    public final TaskFuture future;
    /**
     * Holds the ResultSetter that receives the callable's outcome. It starts as null here, and run
     * clears it again, so one stored setter gets at most one result.
     */
    public final AtomicReference pending;
    /**
     * Absolute time on the System.currentTimeMillis clock, not a relative delay.
     */
    public final long triggerTimeMillis;

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    /**
     * Orders tasks by remaining delay in milliseconds, so the soonest-due task sorts first; a task
     * 200 ms away compares less than one 900 ms away.
     */
    public final int compareTo(Object other) {
        Delayed delayedOther = (Delayed) other;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return Long.compare(getDelay(timeUnit), delayedOther.getDelay(timeUnit));
    }

    /**
     * Waiting goes to the future's delegate rather than to the TaskFuture wrapper.
     */
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(timeout, timeUnit);
    }

    public final long getDelay(TimeUnit timeUnit) {
        // Negative once the trigger time has passed. For example, a trigger 5999 ms ahead gives 5
        // from getDelay(SECONDS), because convert truncates.
        return timeUnit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    public final boolean isPeriodic() {
        return false;
    }

    public final void run() {
        // getAndSet(null) takes the setter and empties the slot in one atomic step, so a repeated
        // or concurrent run finds null and does nothing.
        ResultSetter resultSetter = (ResultSetter) this.pending.getAndSet(null);
        if (resultSetter != null) {
            try {
                Object callableResult = this.callable.call();
                resultSetter.set(callableResult);
            } catch (Exception e) {
                resultSetter.setException(e);
            }
        }
    }

    public DelayedTask(Handler handler, long triggerTimeMillis, Callable callable) {
        AtomicReference pendingTask = new AtomicReference(null);
        this.pending = pendingTask;
        this.triggerTimeMillis = triggerTimeMillis;
        this.callable = callable;
        this.future = FutureUtils.create(new CallbackHolder(this, handler, callable));
    }

    public final Object get() throws InterruptedException {
        return this.future.delegate.get();
    }
}
