/*
 * Supplies the wait in nanoseconds before the next attempt.
 */
package unnamed;

/**
 * How long to wait before the next attempt.
 */
public interface BackoffPolicy {
    long nextBackoffNanos();
}
