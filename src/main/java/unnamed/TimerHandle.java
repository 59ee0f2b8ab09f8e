/*
 * Interface with one getter for when a timer started, in ns.
 */
package unnamed;

/**
 * A timer: the time (ns) it was started at.
 */
public interface TimerHandle {
    long startedAt();
}
