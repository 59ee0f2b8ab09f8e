/*
 * Reads big-endian values in sequence from a byte array, starting at position 0.
 */
package unnamed;

/**
 * Reads big-endian values from a byte buffer, advancing position past each one.
 */
public final class ValueReader {
    public final byte[] buffer;
    public int position;

    public ValueReader(byte[] buffer) {
        this.buffer = buffer;
    }

    public int readUnsignedByte() {
        // The mask keeps byte 0xFF as 255 rather than -1.
        return buffer[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        int high = readUnsignedByte();
        // The first byte is the high one: bytes 0x12 0x34 give 0x1234, and position moves on by 2.
        return (high << 8) | readUnsignedByte();
    }

    public int readUnsignedInt() {
        int high = readUnsignedShort();
        // Values of 2^31 and above come out negative as an int; readLong masks them back to
        // unsigned.
        return (high << 16) | readUnsignedShort();
    }

    public long readLong() {
        long high = readUnsignedInt() & 0xFFFFFFFFL;
        return (high << 32) | (readUnsignedInt() & 0xFFFFFFFFL);
    }

    public void skipBytes(int count) {
        // There is no bounds check, so the next read past the end throws.
        position += count;
    }
}
