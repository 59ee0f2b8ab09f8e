/*
 * Callback called once the user asks for another try.
 */
package unnamed;

/**
 * The user asked to try again.
 */
public interface RetryCallback {
    void onRetry();
}
