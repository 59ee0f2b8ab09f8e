/*
 * Helper that iterators call when they run out; fail always throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Thrown by iterators that have run out.
 */
public abstract class NoSuchElements {
    public static void fail() {
        throw new NoSuchElementException();
    }
}
