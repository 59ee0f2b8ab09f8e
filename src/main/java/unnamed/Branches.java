/*
 * noMatch always throws IllegalStateException and never returns.
 */
package unnamed;

/**
 * Fails a choice that matched none of its branches.
 */
public abstract class Branches {
    public static void noMatch() {
        throw new IllegalStateException("no branch matched");
    }
}
