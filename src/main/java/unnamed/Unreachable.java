/*
 * fail always throws AssertionError, an Error, so handlers that catch Exception do not stop it.
 */
package unnamed;

/**
 * Marks a branch that no valid input reaches.
 */
public abstract class Unreachable {
    public static void fail() {
        throw new AssertionError();
    }
}
