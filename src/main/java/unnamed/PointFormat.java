/*
 * Enumerates elliptic curve point encodings; only the uncompressed form is defined.
 */
package unnamed;

/**
 * How an elliptic curve point is written: uncompressed is 0x04, then x and y at the field size.
 */
public enum PointFormat {
    UNCOMPRESSED
}
