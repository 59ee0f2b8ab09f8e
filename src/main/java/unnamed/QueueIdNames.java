/*
 * Plain concatenation: the caller adds any separator, so "3" and 7 give "37".
 */
package unnamed;

/**
 * Builds lists of ids for IN clauses.
 */
public final class QueueIdNames {
    /**
     * The text with the id appended, for example 7 and "3, " give "3, 7".
     */
    public static String append(int id, String text) {
        return text + id;
    }
}
