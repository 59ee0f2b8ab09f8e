/*
 * increment is atomic and returns the new count, so the first call gives 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts calls.
 */
public final class CallCounter {
    public final AtomicInteger count = new AtomicInteger();

    public int increment() {
        return count.incrementAndGet();
    }
}
