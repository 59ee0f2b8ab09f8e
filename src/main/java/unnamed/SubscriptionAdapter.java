/*
 * Concrete SubscriptionBase that passes its source and callback straight to the base constructor.
 */
package unnamed;

public final class SubscriptionAdapter extends SubscriptionBase {

    public SubscriptionAdapter(SubscriptionSource subscriptionSource, SubscriptionCallback callback) {
        super(subscriptionSource, callback);
    }
}
