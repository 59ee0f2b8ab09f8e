/*
 * Offers fail, which always throws IllegalStateException with the given message and so never
 * returns.
 */
package unnamed;

/**
 * Failures of a state check.
 */
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
