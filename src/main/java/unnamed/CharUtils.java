/*
 * Maps a character to the token class a JSON scanner switches on.
 */
package unnamed;

/**
 * The token class of a JSON character: 0 other (part of a literal), 1 quote, 2 backslash,
 * 3 whitespace, 4 comma, 5 colon, 6 '{', 7 '}', 8 '[', 9 ']'.
 */
public final class CharUtils {
    private CharUtils() {
    }

    /**
     * For example, 'a', '7' and '-' give 0, and '\n' gives 3. Whitespace other than space, tab,
     * newline and carriage return also gives 0.
     */
    public static byte charClass(char c) {
        switch (c) {
            case '"':
                return 1;
            case '\\':
                return 2;
            case ' ':
            case '\t':
            case '\n':
            case '\r':
                return 3;
            case ',':
                return 4;
            case ':':
                return 5;
            case '{':
                return 6;
            case '}':
                return 7;
            case '[':
                return 8;
            case ']':
                return 9;
            default:
                return 0;
        }
    }
}
