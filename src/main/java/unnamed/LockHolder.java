/*
 * One final object for callers to synchronize on together.
 */
package unnamed;

/**
 * A lock shared by the users of a state.
 */
public final class LockHolder {
    public final Object lock = new Object();
}
