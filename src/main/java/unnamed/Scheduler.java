/*
 * One method with no arguments; the delay is left to the implementer.
 */
package unnamed;

/**
 * Schedules its work for later.
 */
public interface Scheduler {
    void scheduleDelayed();
}
