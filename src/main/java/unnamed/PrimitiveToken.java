/*
 * Immutable wrapper of a Class object naming the requested primitive type.
 */
package unnamed;

/**
 * The primitive class a keyset is asked for.
 */
public final class PrimitiveToken {
    public final Class primitiveClass;

    public PrimitiveToken(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }
}
