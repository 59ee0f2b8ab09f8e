/*
 * Both counters change under the object's lock, by one for each begin or end.
 */
package unnamed;

/**
 * Counts the calls started and ended.
 */
public final class CallTracker {
    public long started;
    public long ended;

    public synchronized void begin() {
        started++;
    }

    public synchronized void end() {
        ended++;
    }
}
