/*
 * Emits a single value to one subscriber, with the AtomicInteger tracking state: 0 not yet run, 2
 * emitting, 3 done or cancelled. Poll also returns the value once while the state is 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ValueSubscription extends AtomicInteger implements QueueSubscription, Runnable {
    public final Subscriber2 parent;
    public final Object value;

    @Override
    public final boolean offer(Object value1) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    public ValueSubscription(Subscriber2 subscriber, Object value) {
        this.parent = subscriber;
        this.value = value;
    }

    @Override
    public final boolean isEmpty() {
        // Reports empty in every state except 1.
        return get() != 1;
    }

    @Override
    public final void cancel() {
        set(3);
    }

    @Override
    public final void clear() {
        lazySet(3);
    }

    @Override
    public final Object poll() {
        if (get() == 1) {
            lazySet(3);
            return this.value;
        }
        return null;
    }

    @Override
    public final void run() {
        // Only the thread whose compareAndSet moves the state from 0 to 2 emits, so the value is
        // delivered at most once.
        if (get() != 0 || !compareAndSet(0, 2)) {
            return;
        }
        Object obj = this.value;
        Subscriber2 subscriber2 = this.parent;
        subscriber2.onNext(obj);
        // Completion is skipped when onNext led to cancel, which moved the state to 3.
        if (get() == 2) {
            lazySet(3);
            subscriber2.onComplete();
        }
    }
}
