/*
 * Stand-in for Play Billing's SubscriptionUpdateParams (com.android.billingclient.api), which no
 * registry serves: the purchase token of the subscription a purchase replaces.
 */
package unnamed;

public final class UpdateInfo {
    public final byte kind;
    public String purchaseToken;

    public UpdateInfo(byte kind) {
        this.kind = kind;
    }
}
