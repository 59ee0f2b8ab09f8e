package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Told the subscriptions the user has before a subscription is bought (first the billing
 * manager, second the activity, third the subscription id, fourth its offer): one already
 * bought is stored again; else the subscription's details are asked for and its purchase flow
 * starts, with the offer to track.
 */
public final class ReportLoadCallback implements PurchasesResponseListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ReportLoadCallback(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onQueryPurchasesResponse(BillingOutcome result, List<PurchaseResult> purchases) {
        BillingManager manager = (BillingManager) first;
        Activity activity = (Activity) second;
        String subscriptionId = (String) third;
        if (result.responseCode != 0) {
            manager.onPurchasesUpdated(result, null);
            return;
        }
        for (PurchaseResult purchase : purchases) {
            if (purchase.getProducts().contains(subscriptionId) && purchase.getPurchaseState() == 1) {
                manager.purchaseInProgress = false;
                manager.handleSubsPurchase(purchase);
                return;
            }
        }
        manager.trialOffer = (TrialOffer) fourth;
        RuleButtonClickListener rule = new RuleButtonClickListener((byte) 10, false);
        rule.productId = subscriptionId;
        rule.productType = "subs";
        DelegatingCallback paramsBuilder = new DelegatingCallback((byte) 26);
        paramsBuilder.setProductList(ListUtils.of(rule.build()));
        manager.billingClient.queryProductDetails(paramsBuilder.createBuilder(), new RowData(manager, subscriptionId, null, activity));
    }
}
