/*
 * Implementations return the ModelSource that an adapter reads from.
 */
package unnamed;

/**
 * Makes the source of models that an adapter reads.
 */
public interface SourceProvider {
    ModelSource createAdapter();
}
