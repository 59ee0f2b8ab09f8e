/*
 * A cursor over data. reset points it at a new array with a limit and rewinds to 0; readInt takes
 * four bytes and moves on; bytesLeft tells how many bytes remain before limit.
 */
package unnamed;

/**
 * Reads big-endian numbers from bytes (data), from position up to limit.
 */
public final class ByteReader {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readInt() {
        // Big-endian, so the bytes 00 00 01 02 give 258. Neither limit nor bytesLeft is checked
        // here, so callers need at least 4 bytes left.
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public void skip(int count) {
        position += count;
    }
}
