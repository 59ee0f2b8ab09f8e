/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener
 * (com.android.billingclient.api), which no registry serves.
 */
package unnamed;

public interface AcknowledgeListener {
    void onAcknowledgePurchaseResponse(BillingOutcome result);
}
