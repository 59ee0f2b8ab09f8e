/*
 * Handles the answer to a subscriptions query. On success it gives each bought product's item a
 * fresh purchase JSON and passes every accepted purchase to the manager. It then saves all items
 * to LocalStore and posts PRODUCTS_STORED, the event PurchaseInfoListener waits for.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Told the subscriptions the user has (source is the query's, includePending takes pending ones
 * too): each subscription product found bought keeps the purchase, and the purchase is stored
 * (which opens premium); the products are kept with their purchases.
 */
public final class PurchasesQueryCallback implements PurchasesResponseListener {
    public final BillingManager manager;
    public final ArrayList<TrackedItem> items;
    public final byte source;
    public final boolean includePending;

    public PurchasesQueryCallback(BillingManager manager, ArrayList<TrackedItem> items, byte source, boolean includePending) {
        this.manager = manager;
        this.items = items;
        this.source = source;
        this.includePending = includePending;
    }

    @Override
    public void onQueryPurchasesResponse(BillingOutcome result, List<PurchaseResult> purchases) {
        // The manager's context is read through a reference that may yield null, for example once
        // the activity is gone.
        Context context = manager.contextRef.get();
        // A failed query and a lost context both report error 2, e.g. code 0 with no context still
        // gives "Error Code 0".
        if (result.responseCode != 0 || context == null) {
            manager.dispatchError(2, "Error Code " + result.responseCode);
            return;
        }
        for (PurchaseResult purchase : purchases) {
            int state = purchase.getPurchaseState();
            // State 1 is always kept; state 2 is kept only when includePending is set; every other
            // state is skipped.
            if (state != 1 && !(includePending && state == 2)) {
                continue;
            }
            for (TrackedItem item : items) {
                // Matching is by the item's label among the purchase's products, so one purchase
                // can update several items.
                if (purchase.getProducts().contains(item.label)) {
                    ProductInfo product = (ProductInfo) item.history;
                    String stored = product.getHistory() != null ? product.getHistory().toString() : null;
                    // The product's earlier history, as text, goes into the new purchase JSON with
                    // zero end and resume times.
                    product.setPurchaseJson(BillingManager.buildPurchaseJson(state, 0L, 0L, stored, purchase.getPurchaseToken()));
                    product.updateState();
                }
            }
            // The manager gets every accepted purchase, even when no item matched it.
            manager.handleSubsPurchase(purchase);
        }
        LocalStore store = LocalStore.getInstance(context);
        for (TrackedItem item : items) {
            // Every item is saved, matched or not, so unmatched products are stored as they were.
            store.saveItem(item);
        }
        // the store tab shows the products kept
        ScreenEventBus.b().f(new EventMessage(StorePagerAdapter.PRODUCTS_STORED));
    }
}
