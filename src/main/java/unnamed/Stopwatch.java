/*
 * nanoTime readings are monotonic, so the elapsed time is not affected by changes to the wall
 * clock.
 */
package unnamed;

/**
 * Measures the time since it was made.
 */
public final class Stopwatch {
    private final long startNanos = System.nanoTime();

    public long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
