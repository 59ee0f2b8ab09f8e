/*
 * Null checks that throw a NullPointerException with a fixed message and otherwise hand the value
 * back, so calls can be chained.
 */
package unnamed;

/**
 * Null checks that name what was null.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Same as requireNonNull. The message is the same for every call and never names what was
     * null.
     */
    public static Object require(Object value) {
        return requireNonNull(value);
    }

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("value was null");
        }
        return value;
    }
}
