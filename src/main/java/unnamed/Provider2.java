/*
 * A single method that returns a value.
 */
package unnamed;

/**
 * Provides an instance on request.
 */
public interface Provider2 {
    Object get();
}
