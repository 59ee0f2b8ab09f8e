/*
 * Builds one component, taking its dependencies from the given container.
 */
package unnamed;

/**
 * Makes a component from the components it depends on.
 */
public interface ComponentFactory {
    Object create(DependencyContainer container);
}
