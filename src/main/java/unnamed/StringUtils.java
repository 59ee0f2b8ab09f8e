/*
 * Thin static wrappers over String.contains and String.lastIndexOf.
 */
package unnamed;

/**
 * Searches in text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(String text, String part) {
        // A null text or a null part throws NullPointerException, as String.contains does.
        return text.contains(part);
    }

    /**
     * The last place part starts in text, -1 when it is not there (flags: the search's defaults).
     */
    public static int lastIndexOf(int flags, String text, String part) {
        return text.lastIndexOf(part);
    }
}
