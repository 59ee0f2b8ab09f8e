/*
 * Callback with one method, called when a retry timer has run out.
 */
package unnamed;

/**
 * Told when a retry timer ran out.
 */
public interface RetryTimerListener {
    void onTimeout();
}
