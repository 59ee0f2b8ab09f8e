/*
 * Gives each delay from a stored base that grows by multiplier up to the cap. A nextBackoffNanos
 * of 0 means the base starts from initialBackoffNanos.
 */
package unnamed;

import java.util.Random;

/**
 * How long to wait before trying again: from the initial backoff, growing by multiplier up to
 * the maximum, give or take jitter.
 */
public final class RetryPolicy {
    public Random random;
    public long initialBackoffNanos;
    public long maxBackoffNanos;
    public double multiplier;
    public double jitter;
    public long nextBackoffNanos;

    public long nextBackoffNanos() {
        long current = nextBackoffNanos == 0 ? initialBackoffNanos : nextBackoffNanos;
        nextBackoffNanos = Math.min((long) (current * multiplier), maxBackoffNanos);
        // Jitter changes only the returned delay, not the stored base. With a current base of 100
        // ms and a jitter of 0.2, the result falls between 80 and 120 ms, and the next base
        // becomes min(100 ms × multiplier, max).
        return current + (long) ((random.nextDouble() * 2 - 1) * jitter * current);
    }
}
