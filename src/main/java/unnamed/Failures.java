/*
 * Static helpers that always throw, so a branch can end with a single call. The exception type
 * tells the case: IllegalArgumentException for bad input, IllegalStateException for a state that
 * must not occur, and AssertionError for code that must not be reached.
 */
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

    /**
     * Throws with the parts put together as the message.
     */
    public static void raise(String message, Object... parts) {
        // The parts are appended with no separator, so raise("bad ", 3, "x") throws with the
        // message "bad 3x".
        StringBuilder text = new StringBuilder(message);
        for (Object part : parts) {
            text.append(part);
        }
        throw new IllegalArgumentException(text.toString());
    }

    /**
     * A value of a class the code does not know: message followed by the class.
     */
    public static void unexpectedClass(Class<?> cls, String message) {
        // The class follows the message directly, with no separator between them.
        throw new IllegalArgumentException(message + cls);
    }

    /**
     * Throws for code that must not be reached.
     */
    public static void unreachable() {
        throw new AssertionError();
    }
}
