/*
 * Wraps a single target object, fixed at construction.
 */
package unnamed;

/**
 * A connection to what it serves (target).
 */
public final class ConnectionRef {
    public final Object target;

    public ConnectionRef(Object target) {
        this.target = target;
    }
}
