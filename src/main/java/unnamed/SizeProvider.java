/*
 * Implementations size a frame in bytes, and callers must treat -1 as unknown.
 */
package unnamed;

/**
 * Tells how many bytes a frame needs (-1 when it cannot say).
 */
public interface SizeProvider {
    long getSizeHint(FrameInfo frame);
}
