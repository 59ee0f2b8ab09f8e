/*
 * A generic not-null check: it throws NullPointerException with the caller's message, or returns
 * the value with its type kept.
 */
package unnamed;

/**
 * Argument checks of the image loader.
 */
public final class Guards {
    private Guards() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
