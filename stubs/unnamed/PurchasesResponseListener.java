/*
 * Stand-in for Play Billing's PurchasesResponseListener (com.android.billingclient.api), which
 * no registry serves: told the purchases a query found.
 */
package unnamed;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingOutcome result, List<PurchaseResult> purchases);
}
