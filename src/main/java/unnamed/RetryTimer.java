/*
 * Keeps a retry timer's pending flag and the listener to tell when the timer runs out.
 */
package unnamed;

/**
 * A timer before a retry; pending while it runs.
 */
public class RetryTimer {
    public boolean pending;
    public RetryTimerListener listener;

    public RetryTimer(RetryTimerListener listener) {
        this.listener = listener;
    }
}
