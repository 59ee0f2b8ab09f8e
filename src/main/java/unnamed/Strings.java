/*
 * One static test that treats null and the empty string alike.
 */
package unnamed;

/**
 * String checks.
 */
public final class Strings {
    private Strings() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
