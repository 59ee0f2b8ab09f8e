/*
 * A single callback that carries the error message text.
 */
package unnamed;

/**
 * Told when the subscriptions can't be had from the store.
 */
public interface SubsListener {
    void onError(String message);
}
