/*
 * A mutable slot for one ContainerLoader, which is null until assigned.
 */
package unnamed;

/**
 * Holds the loader of a tag container.
 */
public final class ContainerHolder {
    public ContainerLoader loader;
}
