/*
 * Keeps the three running keys of the traditional zip encryption. The constructor feeds every
 * password char through updateKeys, starting from fixed initial keys. Afterwards, for each data
 * byte, the caller takes nextKeyByte and then updates the keys with the plain byte. That order
 * must hold on both encrypt and decrypt.
 */
package unnamed;

import java.util.zip.CRC32;

/**
 * The standard (PKWARE) zip encryption's keys: made from the password, moved on by each plain
 * byte; nextKeyByte is the byte the next data byte is XORed with.
 */
public class Cipher {
    public int key0 = 305419896;
    public int key1 = 591751049;
    public int key2 = 878082192;

    public Cipher(char[] password) {
        for (char c : password) {
            updateKeys((byte) c);
        }
    }

    public int nextKeyByte() {
        // Only the low 16 bits of key2 matter, and bit 1 is forced on before the product.
        int temp = (key2 | 2) & 0xffff;
        return ((temp * (temp ^ 1)) >>> 8) & 0xff;
    }

    public void updateKeys(byte plain) {
        // key1 takes the low byte of the new key0, and key2 takes the top byte of the new key1, so
        // the three updates must run in this order.
        key0 = crc32(key0, plain);
        key1 = (key1 + (key0 & 0xff)) * 134775813 + 1;
        key2 = crc32(key2, (byte) (key1 >>> 24));
    }

    private static int crc32(int crc, byte b) {
        // The & 0xff cancels the sign extension of a negative byte. Eight shift rounds then update
        // one byte into the running CRC.
        int c = (crc ^ b) & 0xff;
        for (int k = 0; k < 8; k++) {
            c = (c & 1) != 0 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
        }
        return (crc >>> 8) ^ c;
    }
}
