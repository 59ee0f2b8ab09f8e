/*
 * Two nulls are equal; otherwise the first argument's equals decides.
 */
package unnamed;

/**
 * Null-safe equality.
 */
public abstract class Equality {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
