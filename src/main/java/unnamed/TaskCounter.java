/*
 * Holds one mutable count, pending, with no locking of its own.
 */
package unnamed;

/**
 * How many parts of a pooled task are still running.
 */
public final class TaskCounter {
    public int pending;
}
