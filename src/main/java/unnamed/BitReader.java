/*
 * Tracks a bit cursor over a fixed array. readBit and readBits advance it, the skip methods move
 * it without reading, and bitsLeft reports the remainder.
 */
package unnamed;

/**
 * Reads a byte array bit by bit, most significant bit first.
 */
public final class BitReader {
    public final byte[] data;
    /** Index of the next bit to read, counted from the start of data. */
    public int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int bitsLeft() {
        return this.data.length * 8 - this.position;
    }

    public boolean readBit() {
        // position >> 3 picks the byte and position & 7 the bit within it, highest first; position
        // 10 tests byte 1 with mask 0x20.
        boolean bit = (this.data[this.position >> 3] & (0x80 >> (this.position & 7))) != 0;
        this.position++;
        return bit;
    }

    /**
     * Reads numBits bits as an unsigned number; the first bit read is the highest.
     */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            // Shifts the earlier bits up, so reading 1, 0, 1 yields 5.
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBit() {
        this.position++;
    }

    public void skipBits(int numBits) {
        this.position += numBits;
    }
}
