/*
 * A single-method source that returns one untyped value per call.
 */
package unnamed;

/**
 * Provides a value on request.
 */
public interface ValueProvider {
    Object get();
}
