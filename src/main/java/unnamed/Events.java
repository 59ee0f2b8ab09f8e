/*
 * Plain string joins with no separators, so appendNumber(3, "v") gives "v3".
 */
package unnamed;

/**
 * Builds the texts of a socket's handshake.
 */
public final class Events {
    private Events() {
    }

    public static String appendNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The builder's text followed by the two parts.
     */
    public static String appendAll(StringBuilder builder, String first, String second) {
        // The two parts also stay appended to the builder, so reusing the builder repeats them.
        return builder.append(first).append(second).toString();
    }
}
