/*
 * Stand-in for Play Billing's PendingPurchasesParams (com.android.billingclient.api), which no
 * registry serves: the app accepts pending purchases of one-time products.
 */
package unnamed;

public final class PendingPurchaseOptions {
    public final byte kind;

    public PendingPurchaseOptions(byte kind) {
        this.kind = kind;
    }
}
