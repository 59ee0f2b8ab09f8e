/*
 * Holds the ChildSupplier array for a ModuleSet, keeping the array reference exactly as passed.
 */
package unnamed;

public final class CompositeSupplier implements ModuleSet {
    public final ChildSupplier[] children;

    public CompositeSupplier(ChildSupplier[] children) {
        this.children = children;
    }
}
