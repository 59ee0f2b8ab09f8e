package unnamed;

/**
 * Null-safe helpers the compiled code calls.
 */
public abstract class mu3 {
    /**
     * True when both are null or first equals second.
     */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
