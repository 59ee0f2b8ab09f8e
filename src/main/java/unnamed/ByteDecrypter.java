/*
 * A single method decrypts length bytes of data, starting at offset, where they lie.
 */
package unnamed;

/**
 * Decrypts bytes in place; returns how many.
 */
public interface ByteDecrypter {
    int decrypt(byte[] data, int offset, int length);
}
