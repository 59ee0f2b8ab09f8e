/*
 * Wraps the key a subscription is stored under; the key never changes.
 */
package unnamed;

/**
 * A subscription: the key it is kept under.
 */
public final class SubscriptionRecord {
    public final Object key;

    public SubscriptionRecord(Object key) {
        this.key = key;
    }
}
