/*
 * Holds one size, fixed at construction; callers must check for -1 before using it as a byte
 * count.
 */
package unnamed;

/**
 * A frame of a stream: its size in bytes, when known (-1 not).
 */
public final class FrameInfo {
    public final long size;

    public FrameInfo(long size) {
        this.size = size;
    }
}
