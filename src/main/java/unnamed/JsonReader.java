/*
 * Scans a JSON string by hand, one token at a time, classifying characters through
 * CharUtils.charClass and moving the shared position field forward. Every peek and consume first
 * skips whitespace with skipWhitespace. It then either advances position past what it read, or
 * parks it on the offending character before fail throws, so error messages point at the right
 * place. path supplies the location text appended to each failure.
 */
package unnamed;

/**
 * Reads the tokens of a JSON text (token classes as CharUtils, 10 the end of input); position is
 * the next character to read, path where the reader is in the structure.
 */
public final class JsonReader {
    public final String input;
    public int position;
    public final JsonPathStack path = new JsonPathStack();

    public JsonReader(String input) {
        this.input = input;
    }

    /**
     * Fails at position (or, when mask has bit 2, at the reader's position).
     */
    public static void fail(JsonReader reader, String message, int position, int mask) {
        // Callers here pass mask 4, which has no bit 2, so the position they set just before is
        // the one reported.
        int at = (mask & 2) != 0 ? reader.position : position;
        // fail always throws, so code after a fail call in this class never runs.
        throw JsonErrors.createException(at, reader.input, message + " at path: " + reader.path.getPath());
    }

    public int currentPosition() {
        return position;
    }

    /**
     * The first position from start that is not whitespace, -1 at the end of the input.
     */
    public int skipWhitespace(int start) {
        int i = start;
        while (i < input.length()) {
            // Class 3 counts as whitespace; every other class stops the scan.
            if (CharUtils.charClass(input.charAt(i)) != 3) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public byte peekNextToken() {
        int next = skipWhitespace(position);
        if (next == -1) {
            position = input.length();
            // 10 is not a character class but the end-of-input marker; position is left at the
            // length so later reads also see the end.
            return 10;
        }
        position = next;
        return CharUtils.charClass(input.charAt(next));
    }

    public void consumeNextToken(char expected) {
        int next = skipWhitespace(position);
        if (next == -1 || input.charAt(next) != expected) {
            // Position is parked on the unexpected character, or at the length on end of input,
            // before failing; consuming '{' from "  [" reports position 2 and '['.
            position = next == -1 ? input.length() : next;
            fail(this, "Expected '" + expected + "', but had '" + (next == -1 ? "EOF" : String.valueOf(input.charAt(next))) + "' instead", position, 4);
        }
        // Only on success does position move one past the expected character.
        position = next + 1;
    }

    public boolean tryConsumeComma() {
        int next = skipWhitespace(position);
        if (next != -1 && input.charAt(next) == ',') {
            position = next + 1;
            return true;
        }
        // Without a comma, position stays on the next real character, so the caller can peek it
        // without skipping whitespace again.
        position = next == -1 ? input.length() : next;
        return false;
    }

    /**
     * A value follows: neither the end of input nor a separator or closing character.
     */
    public boolean canConsumeValue() {
        int next = skipWhitespace(position);
        if (next == -1) {
            position = input.length();
            return false;
        }
        position = next;
        byte token = CharUtils.charClass(input.charAt(next));
        // Classes 4, 5, 7 and 9 mean no value starts here, as does end of input; 7 and 9 are also
        // the closers that skipElement counts.
        return token != 4 && token != 5 && token != 7 && token != 9;
    }

    /**
     * A quoted string (escapes resolved) or an unquoted literal.
     */
    public String consumeString() {
        int next = skipWhitespace(position);
        if (next == -1) {
            position = input.length();
            fail(this, "Expected string or literal, but had EOF instead", position, 4);
        }
        // Without an opening quote, the literal runs over class 0 characters, so "true," yields
        // "true" and stops at the comma.
        if (input.charAt(next) != '"') {
            int end = next;
            while (end < input.length() && CharUtils.charClass(input.charAt(end)) == 0) {
                end++;
            }
            // An empty literal means the next character can start no value, so it fails there.
            if (end == next) {
                position = next;
                fail(this, "Expected string or literal", position, 4);
            }
            position = end;
            return input.substring(next, end);
        }
        StringBuilder value = new StringBuilder();
        // i starts after the opening quote; the loop ends on the closing quote, which is not part
        // of the value.
        int i = next + 1;
        while (true) {
            // Running off the end before a closing quote fails with position at the length.
            if (i >= input.length()) {
                position = i;
                fail(this, "Unexpected EOF in a string", position, 4);
            }
            char c = input.charAt(i);
            if (c == '"') {
                break;
            }
            if (c == '\\') {
                if (i + 1 >= input.length()) {
                    position = i;
                    fail(this, "Unexpected EOF after escape character", position, 4);
                }
                char escaped = input.charAt(i + 1);
                switch (escaped) {
                    case 'n':
                        value.append('\n');
                        break;
                    case 't':
                        value.append('\t');
                        break;
                    case 'r':
                        value.append('\r');
                        break;
                    case 'b':
                        value.append('\b');
                        break;
                    case 'f':
                        value.append('\f');
                        break;
                    case 'u':
                        if (i + 6 > input.length()) {
                            position = i;
                            fail(this, "Unexpected EOF during unicode escape", position, 4);
                        }
                        value.append((char) Integer.parseInt(input.substring(i + 2, i + 6), 16));
                        i += 4;
                        break;
                    // Other escapes, such as \", \\ and \/, add the escaped character itself.
                    default:
                        value.append(escaped);
                }
                i += 2;
                continue;
            }
            value.append(c);
            i++;
        }
        // Position ends one past the closing quote.
        position = i + 1;
        return value.toString();
    }

    public String readStringValue() {
        return consumeString();
    }

    public long consumeLong() {
        // The literal comes through consumeString, so both 42 and "42" give 42, while 4.2 fails.
        String literal = consumeString();
        try {
            return Long.parseLong(literal);
        } catch (NumberFormatException e) {
            // The return only satisfies the void signature of fail, which always throws.
            fail(this, "Expected numeric literal", position, 4);
            return 0L;
        }
    }

    /**
     * Steps over the token at the position (a whole string, or one character).
     */
    public void skipToken() {
        byte token = peekNextToken();
        if (token == 10) {
            return;
        }
        // Classes 0 and 1 start a literal or string, which is skipped whole; any other token is
        // one character, such as a comma or colon.
        if (token == 1 || token == 0) {
            consumeString();
        } else {
            position++;
        }
    }

    /**
     * Steps over one whole value, with the structures it holds.
     */
    public void skipElement() {
        byte token = peekNextToken();
        // Classes 6 and 8 open a structure; anything else is a single literal or string.
        if (token != 6 && token != 8) {
            consumeString();
            return;
        }
        // depth counts open structures: for [1,{"a":2}] it goes 1, 2, 1, 0, and the loop stops
        // right after the closer that brings it to 0.
        int depth = 0;
        do {
            token = peekNextToken();
            if (token == 10) {
                // skipToken does not advance at end of input, so without this check an unclosed
                // structure would loop forever.
                fail(this, "Unexpected end of input while skipping a value", position, 4);
            }
            if (token == 6 || token == 8) {
                depth++;
            } else if (token == 7 || token == 9) {
                depth--;
            }
            skipToken();
        } while (depth > 0);
    }
}
