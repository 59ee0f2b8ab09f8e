/*
 * A read cursor over a byte array. position starts at 0, limit starts at the array's length, and
 * bytesLeft is the gap between them.
 */
package unnamed;

/**
 * Bytes read from a position onwards.
 */
public final class ParsableBytes {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }
}
