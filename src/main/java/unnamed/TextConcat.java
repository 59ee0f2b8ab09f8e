/*
 * The two builder methods append into the caller's builder and return its whole text, earlier
 * contents included. concatThree uses +, so a null part becomes "null".
 */
package unnamed;

/**
 * Joins texts into a builder or a string.
 */
public final class TextConcat {
    private TextConcat() {
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }
}
