/*
 * Static guards for strings; checkNotEmpty returns its argument so the check can wrap an
 * expression.
 */
package unnamed;

/**
 * Argument checks on texts.
 */
public final class TextChecks {
    /**
     * Throws IllegalArgumentException when text is null or empty; returns it otherwise.
     */
    public static String checkNotEmpty(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    /**
     * True when text is null or holds only whitespace.
     */
    public static boolean isBlankText(String text) {
        // trim removes only characters up to U+0020, so a text of non-breaking spaces is not
        // blank.
        return text == null || text.trim().isEmpty();
    }
}
