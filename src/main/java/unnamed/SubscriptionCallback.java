/*
 * Keeps only the SubscriptionFragment it was created for and has no behaviour of its own.
 */
package unnamed;

/**
 * The callback of a subscription flow, bound to its screen.
 */
public class SubscriptionCallback {
    public final SubscriptionFragment fragment;

    public SubscriptionCallback(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }
}
