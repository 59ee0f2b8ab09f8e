package unnamed;

/**
 * Throws for invalid arguments.
 */
public abstract class Failures {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws for a state that must not happen.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
