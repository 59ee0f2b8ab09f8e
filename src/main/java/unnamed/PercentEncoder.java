/*
 * Accepts any object as input and returns the encoded bytes.
 */
package unnamed;

/**
 * Percent-encodes text into bytes.
 */
public interface PercentEncoder {
    byte[] encodePercent(Object raw);
}
