/*
 * Immutable triple of two objects and a kind byte; the kind tells readers how to interpret first
 * and second.
 */
package unnamed;

/**
 * Two things tied together (a listener and the token it is registered under); kind picks the
 * role.
 */
public final class Binding {
    public final Object first;
    public final Object second;
    public final byte kind;

    public Binding(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
