/*
 * appendAll adds each part to the caller's builder in order; a null part is written as "null".
 */
package unnamed;

/**
 * Appends texts to a builder.
 */
public final class TextAppender {
    private TextAppender() {
    }

    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}
