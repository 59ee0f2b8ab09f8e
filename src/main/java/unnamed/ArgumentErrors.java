/*
 * Static helpers that throw IllegalArgumentException with the given message.
 */
package unnamed;

/**
 * Throws for bad arguments.
 */
public abstract class ArgumentErrors {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        // Same effect as raise; it never returns normally.
        raise(message);
    }
}
