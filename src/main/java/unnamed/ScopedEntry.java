/*
 * An immutable pair; the key can be any object, and the scope is set once along with it.
 */
package unnamed;

/**
 * An entry under its key and the scope it applies to (TaggedPair's filter of kind 2).
 */
public final class ScopedEntry {
    public final Object key;
    public final Scope scope;

    public ScopedEntry(Object key, Scope scope) {
        this.key = key;
        this.scope = scope;
    }
}
