/*
 * Non-instantiable static helper that reports whether two integer kinds are equal.
 */
package unnamed;

/**
 * Compares the kinds of two changes or events.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static boolean matches(int kind, int other) {
        return kind == other;
    }
}
