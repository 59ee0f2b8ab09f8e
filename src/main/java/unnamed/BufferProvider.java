/*
 * getBuffer's result is typed Object, so the buffer's type is up to the implementation.
 */
package unnamed;

/**
 * Hands out a buffer, from its start.
 */
public interface BufferProvider {
    Object getBuffer();
}
