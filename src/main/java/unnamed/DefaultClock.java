/*
 * Stateless clock with no fields of its own, shared through INSTANCE.
 */
package unnamed;

/**
 * The measurement server's clock: the system's wall-clock time.
 */
public final class DefaultClock {
    public static final DefaultClock INSTANCE = new DefaultClock();
}
