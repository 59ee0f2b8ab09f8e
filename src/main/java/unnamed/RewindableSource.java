/*
 * Two calls: resetAndGet for each new read from the start, and cleanup when done.
 */
package unnamed;

/**
 * Data read more than once: rewound to its start, or let go.
 */
public interface RewindableSource {
    Object resetAndGet();

    void cleanup();
}
