/*
 * Pairs a subscription's store label with the history of its purchases; both are fixed when the
 * object is built.
 */
package unnamed;

/**
 * A subscription the onboarding offers: its store label and the history of its purchases.
 */
public final class SubscriptionProduct {
    public final String label;
    public final SubscriptionHistory history;

    public SubscriptionProduct(String label, SubscriptionHistory history) {
        this.label = label;
        this.history = history;
    }
}
