/*
 * Success carries the PurchaseRequest; failure carries only the BillingOutcome.
 */
package unnamed;

/**
 * Told the outcome of a purchase: the purchase made, or the failure of the flow.
 */
public interface PurchaseListener {
    void onPurchase(PurchaseRequest purchase);

    void onPurchaseFailed(BillingOutcome result);
}
