/*
 * Three NIST curves whose declaration order matters, because each is paired by position with an
 * HMAC strength.
 */
package unnamed;

/**
 * The elliptic curves of the key encapsulation; the order pairs each with its HMAC strength.
 */
public enum CurveType {
    NIST_P256,
    NIST_P384,
    NIST_P521
}
