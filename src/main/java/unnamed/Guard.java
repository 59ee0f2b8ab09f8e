/*
 * checkNotNull throws NullPointerException on null and otherwise returns its argument unchanged,
 * so it can be used inline in expressions.
 */
package unnamed;

/**
 * Null checks of arguments.
 */
public final class Guard {
    private Guard() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
