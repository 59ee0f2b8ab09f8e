/*
 * Single notification method with no arguments and no result.
 */
package unnamed;

/**
 * Told that a buffer was filled completely.
 */
public interface BufferCallback {
    void markFull();
}
