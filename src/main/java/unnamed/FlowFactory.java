/*
 * Static factories for the two publishing holders: a bounded first-in, first-out blocking queue
 * and an atomic reference.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Makes the channels and states a source publishes through: a channel holds up to capacity values
 * until taken; a state holds the latest value.
 */
public final class FlowFactory {
    private FlowFactory() {
    }

    public static ArrayBlockingQueue channel(int capacity) {
        // ArrayBlockingQueue needs a capacity of at least 1; 0 or less throws
        // IllegalArgumentException.
        return new ArrayBlockingQueue(capacity);
    }

    public static AtomicReference state(Object initial) {
        // initial may be null, and then the reference starts empty.
        return new AtomicReference(initial);
    }
}
