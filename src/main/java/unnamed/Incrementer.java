/*
 * Single-method callback that raises by one a count held by the implementer.
 */
package unnamed;

/**
 * Counts one more.
 */
public interface Incrementer {
    void increment();
}
