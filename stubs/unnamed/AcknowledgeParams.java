/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams (com.android.billingclient.api), which no
 * registry serves: the token of the purchase to acknowledge.
 */
package unnamed;

public final class AcknowledgeParams {
    public final byte kind;
    public String purchaseToken;

    public AcknowledgeParams(byte kind) {
        this.kind = kind;
    }
}
