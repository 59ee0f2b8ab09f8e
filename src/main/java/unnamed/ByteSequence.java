/*
 * Only the byte count is exposed; reading the bytes is up to implementations.
 */
package unnamed;

/**
 * A sequence of bytes of known size (a bytes field's payload).
 */
public interface ByteSequence {
    int size();
}
