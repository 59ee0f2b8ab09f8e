/*
 * A single-method factory that builds an untyped adapter from a dependency container.
 */
package unnamed;

/**
 * Makes an adapter from the components it depends on.
 */
public interface AdapterFactory {
    Object createAdapter(DependencyContainer container);
}
