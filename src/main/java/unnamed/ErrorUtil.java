/*
 * fail always throws IllegalStateException, so no line after a call to it runs.
 */
package unnamed;

/**
 * Reports a state the code rules out.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
