/*
 * Maps one object to another in a single synchronous call.
 */
package unnamed;

/**
 * Turns an input into its result at once.
 */
public interface Transformer {
    Object applyRaw(Object input);
}
