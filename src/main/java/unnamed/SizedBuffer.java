/*
 * Pairs an okio Buffer with the byte capacity its users keep it under; both fields are fixed at
 * construction.
 */
package unnamed;

/**
 * A buffer that takes up to capacity bytes.
 */
public final class SizedBuffer {
    public final int capacity;
    public final okio.Buffer buffer;

    public SizedBuffer(int capacity, okio.Buffer buffer) {
        this.capacity = capacity;
        this.buffer = buffer;
    }
}
