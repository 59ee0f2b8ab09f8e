/*
 * Combines the basic queue operations with dispose in one contract for implementers.
 */
package unnamed;

/**
 * A queue that can also be disposed of.
 */
public interface DisposableQueue {
    Object poll();

    boolean isEmpty();

    void clear();

    boolean offer(Object value);

    void dispose();
}
