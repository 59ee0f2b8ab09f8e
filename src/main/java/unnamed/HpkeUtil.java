/*
 * Holds fixed byte labels and KEM ids for HPKE, plus encodeInt, which turns an integer into a
 * big-endian byte string of fixed length.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The constants of hybrid public key encryption's key schedule (RFC 9180): the version label,
 * the KEM suite prefix and the KEM ids of the three curves.
 */
public final class HpkeUtil {
    public static final byte[] versionLabel = "HPKE-v1".getBytes(StandardCharsets.UTF_8);
    public static final byte[] kemPrefix = "KEM".getBytes(StandardCharsets.UTF_8);
    // DHKEM(P-256, HKDF-SHA256), DHKEM(P-384, HKDF-SHA384), DHKEM(P-521, HKDF-SHA512)
    public static final byte[] p256KemId = {0x00, 0x10};
    public static final byte[] p384KemId = {0x00, 0x11};
    public static final byte[] p521KemId = {0x00, 0x12};

    private HpkeUtil() {
    }

    /**
     * value as length bytes, big-endian (I2OSP): encodeInt(2, 32) is 0x00 0x20.
     */
    public static byte[] encodeInt(int length, int value) {
        byte[] out = new byte[length];
        // Fills the array from its last byte back: encodeInt(2, 32) writes 0x20 at index 1, shifts
        // value to 0, then writes 0x00 at index 0.
        for (int i = length - 1; i >= 0; i--) {
            out[i] = (byte) value;
            // The unsigned shift brings even a negative value to 0 after four bytes, so extra
            // leading bytes are zero. A length too short keeps only the low bytes: encodeInt(1,
            // 300) gives 0x2C.
            value >>>= 8;
        }
        return out;
    }
}
