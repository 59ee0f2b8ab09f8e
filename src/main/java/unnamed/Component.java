/*
 * Single-method source that returns an untyped instance from get.
 */
package unnamed;

/**
 * A component that gives out an instance.
 */
public interface Component {
    Object get();
}
