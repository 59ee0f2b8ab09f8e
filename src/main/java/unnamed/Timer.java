/*
 * Interface for making TimerHandles and setting a deadline.
 */
package unnamed;

/**
 * Makes timers, and takes the deadline work must end by.
 */
public interface Timer {
    TimerHandle createTimer();

    void setDeadline(long deadline);
}
