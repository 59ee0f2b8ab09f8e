/*
 * Buffers a call listener's signals until drainPending opens it. Until then, each callback is
 * wrapped in a Runnable and queued under this object's lock. drainPending replays the queue in
 * order and only then sets passThrough. Closing is queued as a DispatchTask2 rather than a lambda.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The listener of a stream that is not started yet: signals wait in order until the real stream
 * is there (passThrough), then go straight to the listener (DispatchTask2 12 sets it on close).
 */
public final class DelayedListener implements CallListener {
    public final CallListener delegate;
    /**
     * Volatile, so callbacks can read it without locking on the fast path; in this code it only
     * ever changes from false to true.
     */
    public volatile boolean passThrough;
    private ArrayList<Runnable> pending = new ArrayList<>();

    public DelayedListener(CallListener delegate) {
        this.delegate = delegate;
    }

    private void delay(Runnable signal) {
        synchronized (this) {
            // Rechecked under the lock. A signal that races with drainPending setting the flag
            // runs directly instead of being left in a list that nobody drains.
            if (!passThrough) {
                pending.add(signal);
                return;
            }
        }
        signal.run();
    }

    // Runs the waiting signals in order; from then on signals pass straight through
    public void drainPending() {
        // Looping catches signals queued while the previous batch ran outside the lock.
        // passThrough is set only when the list is empty under the lock, so signals keep their
        // order.
        while (true) {
            ArrayList<Runnable> toRun;
            synchronized (this) {
                if (pending.isEmpty()) {
                    passThrough = true;
                    return;
                }
                toRun = pending;
                pending = new ArrayList<>();
            }
            for (Runnable signal : toRun) {
                signal.run();
            }
        }
    }

    @Override
    public void onHeaders(ResponseHeaders headers) {
        if (passThrough) {
            delegate.onHeaders(headers);
        } else {
            delay(() -> delegate.onHeaders(headers));
        }
    }

    @Override
    public void onMessage(MessageSource messages) {
        if (passThrough) {
            delegate.onMessage(messages);
        } else {
            delay(() -> delegate.onMessage(messages));
        }
    }

    @Override
    public void onEvent(StreamSignal signal) {
        if (passThrough) {
            delegate.onEvent(signal);
        } else {
            delay(() -> delegate.onEvent(signal));
        }
    }

    @Override
    public void onClose(CallStatus status) {
        onClose(status, CallOutcome.PROCESSED, null);
    }

    @Override
    public void onClose(CallStatus status, CallOutcome outcome, Metadata trailers) {
        if (passThrough) {
            delegate.onClose(status, outcome, trailers);
        } else {
            delay(new DispatchTask2(this, status, outcome, trailers, (byte) 12));
        }
    }
}
