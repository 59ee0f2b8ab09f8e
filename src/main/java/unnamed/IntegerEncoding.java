/*
 * Enum with a single constant, DEFAULT, so only one encoding can be chosen.
 */
package unnamed;

/**
 * How a protobuf field writes its integers.
 */
public enum IntegerEncoding {
    DEFAULT
}
