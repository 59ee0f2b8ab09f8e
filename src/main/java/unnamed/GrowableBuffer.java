/*
 * Holds a byte array of the given capacity and a fill count that starts at 0.
 */
package unnamed;

/**
 * Bytes written into data; count of them are filled.
 */
public final class GrowableBuffer {
    public byte[] data;
    public int count;

    public GrowableBuffer(int capacity) {
        data = new byte[capacity];
    }
}
