/*
 * Restores purchases in two steps. First, c receives the store's product details, rebuilds each
 * stored item's product while keeping its history and enabled flag, and then queries in-app
 * purchases with this object as the listener, so onQueryPurchasesResponse runs second. That second
 * step lets every purchase update the manager's slots, syncs the lifetime purchases, and turns
 * premium on when a slot reads as purchased. Either step stops with dispatchError(1, ...) when its
 * code is nonzero or when the weakly held context is gone.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Restores the one-time purchases of a restore request (source): keeps the products the store
 * offers, then asks for the purchases and fills the billing manager's lifetime slots with them.
 * A lifetime product found bought makes the app premium again.
 */
public final class RestoreCallback implements jk5, PurchasesResponseListener {
    public final BillingManager manager;
    public final int source;

    public RestoreCallback(BillingManager manager, int source) {
        this.manager = manager;
        this.source = source;
    }

    @Override
    public void c(c70 result, g04 response) {
        Context context = manager.contextRef.get();
        // A nonzero result.a or a collected context ends the restore here, before anything is
        // saved or queried.
        if (result.a != 0 || context == null) {
            manager.dispatchError(1, "Error Code " + result.a);
            return;
        }
        LocalStore store = LocalStore.getInstance(context);
        int courseId = AppUtils.getCourseId(context);
        // An item that throws JSONException is logged and skipped, and the remaining items are
        // still saved.
        for (ik5 details : (List<ik5>) response.b) {
            try {
                TrackedItem stored = store.getItem(details.c);
                ProductInfo product = new ProductInfo(courseId, details);
                // The stored history is copied onto the new product before updateState runs, and
                // the item is saved again with its old enabled flag.
                product.setHistory(stored.history.getHistory());
                product.updateState();
                store.saveItem(new TrackedItem(details.c, product, 1, stored.enabled));
            } catch (JSONException e) {
                AppUtils.logException(e);
            }
        }
        PurchaseQueryBuilder query = new PurchaseQueryBuilder();
        query.productType = "inapp";
        // The purchase query starts only after every item has been handled, and passing this
        // object routes its answer to onQueryPurchasesResponse.
        manager.billingClient.queryPurchases(query.build(), this);
    }

    @Override
    public void onQueryPurchasesResponse(BillingOutcome result, List<PurchaseResult> purchases) {
        Context context = manager.contextRef.get();
        if (result.responseCode != 0 || context == null) {
            manager.dispatchError(1, "Error Code " + result.responseCode);
            return;
        }
        ArrayList<PurchaseResult> lifetime = new ArrayList<>();
        for (PurchaseResult purchase : purchases) {
            // Every purchase updates the slots, not only lifetime ones, and only the first product
            // id of each purchase decides whether it counts as lifetime.
            manager.updateProductSlots(purchase);
            if (AppUtils.isLifetimeProduct((String) purchase.getProducts().get(0))) {
                lifetime.add(purchase);
            }
        }
        // This is read after the loop, so the slots already reflect these purchases; a null slot
        // counts as not purchased.
        boolean purchased = (manager.lifetimeSlots != null && manager.lifetimeSlots.purchased)
                || (manager.oneTimeSlots != null && manager.oneTimeSlots.purchased);
        manager.syncPurchases(2, lifetime);
        if (purchased) {
            AppPreferences.setPremium(context, true);
        }
    }
}
