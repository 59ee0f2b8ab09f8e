/*
 * Immutable TimerHandle: startedAt returns the start value fixed by the constructor.
 */
package unnamed;

/**
 * A timer started at a given time (ns; Long.MIN_VALUE + 1 when not yet).
 */
public final class TimerImpl implements TimerHandle {
    public final long start;

    public TimerImpl(long start) {
        this.start = start;
    }

    @Override
    public long startedAt() {
        return start;
    }
}
