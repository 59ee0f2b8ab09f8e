/*
 * Immutable wrapper of one PrimitiveBuilder, stored as a registry value under its ConstructorKey.
 */
package unnamed;

/**
 * A registered way to make one primitive class from one key class.
 */
public final class PrimitiveConstructorEntry {
    public final PrimitiveBuilder constructor;

    public PrimitiveConstructorEntry(PrimitiveBuilder constructor) {
        this.constructor = constructor;
    }
}
