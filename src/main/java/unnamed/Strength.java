/*
 * An enum with two fixed values, compared by identity like any Java enum.
 */
package unnamed;

/**
 * How a map holds its keys or values: strongly, or weakly (collected when nothing else holds
 * them).
 */
public enum Strength {
    STRONG,
    WEAK
}
