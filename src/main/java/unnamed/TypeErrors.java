/*
 * Static helper that always throws IllegalStateException; the value is appended straight after the
 * message, with no separator.
 */
package unnamed;

/**
 * Reports a value of a type the code did not expect.
 */
public final class TypeErrors {
    private TypeErrors() {
    }

    public static void failUnexpected(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
