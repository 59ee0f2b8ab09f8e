/*
 * Stand-in for Play Billing's PurchasesUpdatedListener (com.android.billingclient.api), which no
 * registry serves: told the result of each purchase flow.
 */
package unnamed;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingOutcome result, List<PurchaseResult> purchases);
}
