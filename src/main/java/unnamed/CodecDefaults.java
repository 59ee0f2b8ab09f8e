/*
 * Base for encoders that turn byte arrays into text. DEFAULT pairs a 64-character table with '='
 * padding through CodecSet.
 */
package unnamed;

/**
 * Binary-to-text codecs; DEFAULT is standard base 64 with '=' padding.
 */
public abstract class CodecDefaults {
    public static final CodecSet DEFAULT = new CodecSet(new BaseCodec("base64()",
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()), '=');

    /**
     * Encodes the first length bytes.
     */
    public abstract String encode(byte[] bytes, int length);
}
