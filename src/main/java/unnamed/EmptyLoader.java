/*
 * Holds only its kind byte and adds no loading code of its own to ResourceLoader.
 */
package unnamed;

/**
 * A resource loader that loads nothing: it handles no model (kind 1, a LoaderFactory of kind 6).
 */
public final class EmptyLoader implements ResourceLoader {
    public final byte kind;

    public EmptyLoader(byte kind) {
        this.kind = kind;
    }
}
