/*
 * Encodes bytes as base 64 text using the alphabet from its BaseCodec, and adds padding only when
 * a padding character is set.
 */
package unnamed;

/**
 * A base-64 codec over an alphabet, with a padding character or none (null).
 */
public final class CodecSet extends CodecDefaults {
    public final BaseCodec base;
    public final Character padding;

    public CodecSet(BaseCodec base, Character padding) {
        this.base = base;
        this.padding = padding;
    }

    @Override
    public final String encode(byte[] bytes, int length) {
        char[] chars = this.base.chars;
        // Reserves the padded output size: four characters per started group of three bytes, so
        // length 4 reserves 8.
        StringBuilder out = new StringBuilder((length + 2) / 3 * 4);
        int i = 0;
        // Three bytes make four characters; a short last group gets fewer, then padding.
        for (; i + 3 <= length; i += 3) {
            // The 0xff masks stop negative bytes from sign-extending. Each 6-bit slice of the
            // 24-bit group indexes chars.
            int group = (bytes[i] & 0xff) << 16 | (bytes[i + 1] & 0xff) << 8 | (bytes[i + 2] & 0xff);
            out.append(chars[group >>> 18]).append(chars[(group >>> 12) & 63])
                    .append(chars[(group >>> 6) & 63]).append(chars[group & 63]);
        }
        int rest = length - i;
        if (rest > 0) {
            // One leftover byte 0xff gives group 0xff0000, which yields indices 63 and 48,
            // followed by two padding characters.
            int group = (bytes[i] & 0xff) << 16 | (rest == 2 ? (bytes[i + 1] & 0xff) << 8 : 0);
            out.append(chars[group >>> 18]).append(chars[(group >>> 12) & 63]);
            if (rest == 2) {
                out.append(chars[(group >>> 6) & 63]);
            }
            if (this.padding != null) {
                for (int p = rest; p < 3; p++) {
                    out.append(this.padding.charValue());
                }
            }
        }
        return out.toString();
    }
}
