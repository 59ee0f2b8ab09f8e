/*
 * Puts a fixed prefix before a number with no padding logic, so 12 with "0" gives "012".
 */
package unnamed;

/**
 * Number texts.
 */
public abstract class NumberText {
    /**
     * The number after a prefix, e.g. "0" and 5 give "05".
     */
    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }
}
