/*
 * Immutable marker of a built-in adapter, distinguished only by its kind byte.
 */
package unnamed;

/**
 * The built-in value encoder of a plain type in TypeAdapterRegistry: kind 0 strings, 1 booleans.
 */
public final class PrimitiveAdapter {
    public final byte kind;

    public PrimitiveAdapter(byte kind) {
        this.kind = kind;
    }
}
