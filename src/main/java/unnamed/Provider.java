/*
 * A single method that returns a value.
 */
package unnamed;

/**
 * Gives a value when asked (each time anew, or the same one).
 */
public interface Provider {
    Object get();
}
