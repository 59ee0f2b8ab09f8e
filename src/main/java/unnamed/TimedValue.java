package unnamed;

/**
 * Exposes a total duration and an elapsed time, both in milliseconds.
 */
public interface TimedValue {
    long getDurationMillis();

    long getElapsedMillis();
}
