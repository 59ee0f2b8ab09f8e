/*
 * Static state check that throws IllegalStateException with a message built by String.format.
 */
package unnamed;

/**
 * Checks of the cloud database's own state: a failed one is a fault of the program.
 */
public final class Asserts {
    private Asserts() {
    }

    /**
     * Throws IllegalStateException with message (formatted with args) unless condition holds.
     */
    public static void check(boolean condition, String message, Object... args) {
        if (!condition) {
            // The message is formatted only on failure, so a passing check does no formatting.
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
