/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * Byte array helpers.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /**
     * The arrays one after the other.
     */
    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        // There are two passes: the first sums the lengths so out is allocated once. For example,
        // {1,2} and {3} give length 3 and then {1,2,3}. No parts gives an empty array.
        byte[] out = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, offset, part.length);
            offset += part.length;
        }
        return out;
    }
}
