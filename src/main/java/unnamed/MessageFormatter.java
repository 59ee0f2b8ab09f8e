/*
 * Throws an IllegalArgumentException whose text is the message followed by the value, so
 * unsupported never returns normally.
 */
package unnamed;

/**
 * Fails for a value the code cannot handle.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static void unsupported(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
