/*
 * String concatenation helpers for query text; numbers are appended in decimal without quoting.
 */
package unnamed;

/**
 * Builds query texts from fixed parts and numbers.
 */
public abstract class QueryText {
    /**
     * head, first, middle, second, tail in that order, e.g. "... courseID = " 5 " and day >= " 42
     * " order by day ASC".
     */
    public static String compose(int first, int second, String head, String middle, String tail) {
        // E.g. compose(5, 42, "a", "b", "c") gives "a5b42c".
        return head + first + middle + second + tail;
    }

    /**
     * head, ids, middle, languageId, tail in that order, e.g. "... MediaID in (" "5, 9" ") and ...
     * c.LanguageID = " 32 ")as d ...".
     */
    public static String build(int languageId, String head, String ids, String middle, String tail) {
        // ids goes in exactly as given, so the caller builds its separators.
        return head + ids + middle + languageId + tail;
    }
}
