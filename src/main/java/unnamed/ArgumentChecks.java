/*
 * Static guards that return the checked value so a call can sit inside an assignment; emptiness
 * and false conditions throw IllegalArgumentException, while a null reference throws
 * NullPointerException.
 */
package unnamed;

/**
 * Argument checks; each throws when its argument is not as required.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /**
     * The message is given before the condition, so callers pass it first.
     */
    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Both null and "" fail with the same message, so the caller cannot tell them apart.
     */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
