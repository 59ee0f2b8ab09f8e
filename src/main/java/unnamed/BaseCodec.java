/*
 * Pairs a name with a 64-character alphabet; any other length, for example 63, is refused in the
 * constructor with the length in the message.
 */
package unnamed;

/**
 * The alphabet of a base-64 codec: one character for each 6-bit value.
 */
public final class BaseCodec {
    public final String name;
    public final char[] chars;

    public BaseCodec(String name, char[] chars) {
        if (chars.length != 64) {
            throw new IllegalArgumentException("Illegal alphabet length " + chars.length);
        }
        this.name = name;
        this.chars = chars;
    }
}
