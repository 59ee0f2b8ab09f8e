/*
 * Holds one flag, closed, which is false in every instance.
 */
package unnamed;

/**
 * The state a call starts in: not closed.
 */
public final class StateDefaults {
    public final boolean closed = false;
}
