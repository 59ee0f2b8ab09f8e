/*
 * Copies the key bytes both in and out, so callers never share the stored array; a null array
 * throws in the constructor.
 */
package unnamed;

/**
 * Key material; toByteArray gives a copy.
 */
public final class SecretBytes {
    private final byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
