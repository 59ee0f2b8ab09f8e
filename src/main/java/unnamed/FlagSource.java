/*
 * A single getter for a flag's value, typed Object so that any kind of value fits.
 */
package unnamed;

/**
 * Gives the value of a flag.
 */
public interface FlagSource {
    Object getFlagValue();
}
