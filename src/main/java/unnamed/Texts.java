/*
 * Both helpers join with +, so a null part becomes "null". withNumber puts the prefix first even
 * though its first parameter is the number.
 */
package unnamed;

/**
 * Small string builders.
 */
public final class Texts {
    private Texts() {
    }

    /**
     * The prefix followed by the number, e.g. "Unknown visibility 5".
     */
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    /**
     * The first text followed by the second (a directory and a file name, a prefix and a key).
     */
    public static String join(String first, String second) {
        return first + second;
    }
}
