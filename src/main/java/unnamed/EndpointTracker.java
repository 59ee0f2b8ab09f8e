/*
 * Tracks one address's outlier state: call counters in two TaggedDispatcher slots, plus the
 * ejected flag, the ejection time and a count of ejections. eject and uneject change only the
 * ejection fields, never the counters.
 */
package unnamed;

/**
 * The call results of one address for outlier detection. Calls are counted into inactiveCounter;
 * each detection round clears activeCounter and swaps the two, then reads activeCounter
 * (primary: successes, secondary: failures, both AtomicLong).
 */
public final class EndpointTracker {
    public final OutlierConfig config;
    public TaggedDispatcher activeCounter = new TaggedDispatcher((byte) 9);
    public TaggedDispatcher inactiveCounter = new TaggedDispatcher((byte) 9);
    // How many rounds in a row it was ejected (the ejection lasts that many base times).
    public int ejectionMultiplier;
    public long ejectionTimeNanos;
    private boolean ejected;

    public EndpointTracker(OutlierConfig config) {
        this.config = config;
    }

    /**
     * The calls counted in the last round.
     */
    public long volume() {
        // primary and secondary must hold AtomicLong values, or the casts throw. For example, 8
        // successes and 2 failures give a volume of 10.
        return ((java.util.concurrent.atomic.AtomicLong) activeCounter.primary).get() + ((java.util.concurrent.atomic.AtomicLong) activeCounter.secondary).get();
    }

    public boolean isEjected() {
        return ejected;
    }

    public void eject(long timeNanos) {
        ejectionTimeNanos = timeNanos;
        ejectionMultiplier++;
        ejected = true;
    }

    public void uneject() {
        // The multiplier is left as it is, so a later eject counts up from its old value.
        ejected = false;
        ejectionTimeNanos = 0L;
    }
}
