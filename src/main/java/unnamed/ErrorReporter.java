/*
 * Both methods always throw IllegalArgumentException with the message; fail just calls report, so
 * code after either call never runs.
 */
package unnamed;

/**
 * Reports an argument the code does not accept.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        report(message);
    }
}
