/*
 * Single-method contract that turns percent-encoded bytes into a decoded value.
 */
package unnamed;

/**
 * Turns percent-encoded bytes back into text.
 */
public interface Decoder {
    Object decodePercent(byte[] encoded);
}
