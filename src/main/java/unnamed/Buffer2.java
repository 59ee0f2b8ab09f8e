/*
 * FIFO byte queue: writes append at the end, reads take from start, and size counts the unread
 * bytes. Each append allocates a new array holding just the unread bytes plus the new ones, so
 * consumed bytes are dropped.
 */
package unnamed;

import java.util.Arrays;

/**
 * Bytes waiting to be written, read from the front.
 */
public final class Buffer2 {
    public long size;
    private byte[] data = new byte[0];
    private int start;

    public void write(byte[] bytes) {
        append(bytes, 0, bytes.length);
    }

    /**
     * Moves byteCount bytes from the front of source to the end of this buffer.
     */
    public void write(Buffer2 source, int byteCount) {
        if (byteCount < 0 || byteCount > source.size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " of " + source.size);
        }
        append(source.data, source.start, byteCount);
        // The moved bytes leave the source: its start advances and its size shrinks.
        source.start += byteCount;
        source.size -= byteCount;
    }

    /**
     * Takes byteCount bytes from the front.
     */
    public byte[] read(int byteCount) {
        if (byteCount < 0 || byteCount > size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " of " + size);
        }
        byte[] bytes = Arrays.copyOfRange(data, start, start + byteCount);
        start += byteCount;
        size -= byteCount;
        return bytes;
    }

    private void append(byte[] bytes, int offset, int count) {
        // Example: 3 unread bytes at start 2 plus 4 new bytes give a 7-byte array, with start back
        // at 0.
        byte[] grown = new byte[(int) size + count];
        System.arraycopy(data, start, grown, 0, (int) size);
        System.arraycopy(bytes, offset, grown, (int) size, count);
        data = grown;
        start = 0;
        size += count;
    }
}
