/*
 * Builds JSON decoding exceptions whose message names the offset and adds an excerpt of the input.
 */
package unnamed;

/**
 * The errors of the JSON reader, with an excerpt of the input around the offset.
 */
public final class JsonErrors {
    private JsonErrors() {
    }

    public static JsonException createException(int offset, CharSequence input, String message) {
        return new JsonException("Unexpected JSON token at offset " + offset + ": " + message + "\nJSON input: " + excerpt(input, offset));
    }

    public static void failTrailingComma(JsonReader reader, String entity) {
        // Reports the position one character before the reader's current one.
        JsonReader.fail(reader, "Trailing comma before the end of JSON " + entity, reader.position - 1, 4);
    }

    /**
     * Up to 200 characters of input, around offset when the input is longer.
     */
    public static CharSequence excerpt(CharSequence input, int offset) {
        if (input.length() < 200) {
            return input;
        }
        // With offset -1, the excerpt is the tail of the input: its last 60 characters behind an
        // ellipsis.
        if (offset == -1) {
            int start = input.length() - 60;
            return start <= 0 ? input : "....." + input.subSequence(start, input.length());
        }
        // Otherwise it shows a window of up to 30 characters on each side; offset 100 in 500
        // characters shows characters 70 to 129, with an ellipsis at both ends.
        int start = Math.max(0, offset - 30);
        int end = Math.min(input.length(), offset + 30);
        return (start <= 0 ? "" : ".....") + input.subSequence(start, end) + (end >= input.length() ? "" : ".....");
    }
}
