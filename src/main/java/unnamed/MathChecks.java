/*
 * Static argument checks that throw ArithmeticException or IllegalArgumentException.
 */
package unnamed;

/**
 * Checks for the long arithmetic in LongMath.
 */
public abstract class MathChecks {
    /**
     * Throws when a result needed rounding although the mode was UNNECESSARY.
     */
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static void checkNonNegative(long value, String role) {
        // Zero passes. Example: value -3 with role "x" throws "x (-3) must be >= 0".
        if (value < 0) {
            throw new IllegalArgumentException(role + " (" + value + ") must be >= 0");
        }
    }
}
