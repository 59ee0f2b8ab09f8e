/*
 * Two lookups of a component: by its class alone, or by a qualified key when one type has several
 * instances.
 */
package unnamed;

/**
 * Hands out the components a component depends on, by type.
 */
public interface DependencyContainer {
    Object get(Class<?> type);

    // A component asked for by its type and qualifier (e.g. the background Executor).
    Object get(QualifiedKey key);
}
