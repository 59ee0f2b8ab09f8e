/*
 * Implementations return the assembled state as an untyped Object.
 */
package unnamed;

/**
 * Builds the current state from its parts.
 */
public interface StateBuilder {
    Object buildState();
}
