/*
 * Callback with a single method that takes no arguments, called when the user leaves a
 * subscription.
 */
package unnamed;

/**
 * The user left a subscription.
 */
public interface UnsubscribeListener {
    void onUnsubscribe();
}
