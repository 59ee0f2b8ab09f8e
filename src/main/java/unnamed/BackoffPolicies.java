/*
 * Each call to create returns an independent policy with its own random source and its own growing
 * wait.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Makes exponential backoff policies: 1 s at first, 1.6 times longer each time up to 2 minutes,
 * each wait moved by up to 20% at random.
 */
public final class BackoffPolicies {
    public static BackoffPolicy create() {
        return new BackoffPolicy() {
            private final Random random = new Random();
            private long nextBackoffNanos = TimeUnit.SECONDS.toNanos(1);

            @Override
            public long nextBackoffNanos() {
                long current = nextBackoffNanos;
                nextBackoffNanos = Math.min((long) (current * 1.6), TimeUnit.MINUTES.toNanos(2));
                double jitter = 0.2 * current;
                // The returned wait is the value before growth, moved by up to 20% either way: the
                // first call gives 0.8 to 1.2 s, the second 1.28 to 1.92 s, and once the cap is
                // reached each call gives 96 to 144 s.
                return current + (long) (jitter * (random.nextDouble() * 2 - 1));
            }
        };
    }
}
