/*
 * Static helper that throws IllegalStateException when a state the code excludes is reached.
 */
package unnamed;

/**
 * A state the code rules out was reached.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
