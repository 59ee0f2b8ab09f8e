/*
 * Two callbacks around a transition: its start, with its details, and its end, with the purchase
 * result.
 */
package unnamed;

/**
 * Told when a transition starts and when it ended (with the purchase it followed).
 */
public interface TransitionCallback {
    void onTransitionEnd(PurchaseResult result);

    void onTransitionStart(TransitionInfo info);
}
