/*
 * The choices for how a key's output is prefixed.
 */
package unnamed;

/**
 * How a key's output is prefixed: with its id (TINK, CRUNCHY) or not at all (NO_PREFIX).
 */
public enum Variant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
