/*
 * A supplier contract with one method returning an untyped value.
 */
package unnamed;

/**
 * Supplies a value.
 */
public interface ValueSupplier {
    Object get();
}
