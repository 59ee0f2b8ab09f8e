package unnamed;

/**
 * Supplies one part of a ModuleSet.
 */
public interface ChildSupplier {
}
