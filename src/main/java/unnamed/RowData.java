/*
 * One class serving several roles, each with its own constructor and fields: a cache of
 * recalculated documents layered over source, the purchase flow of one product, the error handling
 * of a subscription offer, and the overlay rebuild of a user's documents. The fields of the other
 * roles stay null. recalculate feeds update, and compute reads what update kept before falling
 * back to source.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The cloud documents as the app sees them: those of source (a LettersClickListener cache), as
 * last recalculated by update.
 */
public class RowData implements jk5, SubsListener {
    public Object source;
    public final HashMap documents = new HashMap();

    // A month of the streak calendar: the days of the current streak (list), the days learned
    // (set), the days earned back (the set of handler) and today (anchorDate).
    public Object list;
    public Object set;
    public Object handler;
    // As a promotion's row (PromoTask.rowData): the BannerPromoFragment that offered it.
    public Object banner;
    public Object anchorDate;

    // The purchase flow of a product, started once its details come (BillingManager.launchPurchase).
    public final BillingManager manager;
    public final String productKey;
    public final ProductInfo product;
    public final Activity activity;

    public RowData() {
        // Passes nulls for the four final billing fields, which every constructor must set exactly
        // once.
        this((BillingManager) null, null, null, null);
    }

    public RowData(BillingManager manager, String productKey, ProductInfo product, Activity activity) {
        this.manager = manager;
        this.productKey = productKey;
        this.product = product;
        this.activity = activity;
    }

    // The subscription offer's query (SubscriptionPromoFragment): its button (dimmed meanwhile)
    // and the loading shown until the store answers.
    public SubscriptionPromoFragment promo;
    public android.widget.LinearLayout button;
    public LoadingDialog loading;

    public RowData(SubscriptionPromoFragment promo, android.widget.LinearLayout button, LoadingDialog loading, BillingManager manager) {
        this(manager, null, null, null);
        this.promo = promo;
        this.button = button;
        this.loading = loading;
    }

    /**
     * The subscriptions can't be had: the loading goes and the button is whole again.
     */
    @Override
    public void onError(String message) {
        // Only the promo constructor sets these; the others leave them null, hence the checks.
        if (loading != null) {
            loading.stop();
        }
        if (button != null) {
            button.setAlpha(1.0f);
        }
    }

    /**
     * The details of the product came: its purchase flow starts, for the current course (the
     * account id). A product the store lacks, or a flow that can't start, ends the purchase
     * failed.
     */
    @Override
    public void c(c70 result, g04 response) {
        // A failed query keeps its own code, and a successful query with no products uses 4. For
        // code 3 the outcome is 3; for code 0 with an empty list it is 4, with a message naming
        // productKey.
        if (result.a != 0 || response.b.isEmpty()) {
            manager.onPurchasesUpdated(new BillingOutcome(result.a != 0 ? result.a : 4, "Product " + productKey + " unavailable"), null);
            return;
        }
        BillingFlowConfig params = new BillingFlowConfig((byte) 0);
        params.productList = ProductList.copyOf(response.b);
        // The account id is the app's language id as text, so 5 becomes "5".
        params.accountId = String.valueOf(AppUtils.getAppLanguageId(activity));
        BillingOutcome launched = manager.billingClient.launchBillingFlow(activity, params);
        // Only a launch that can't start is reported here; a code of 0 returns quietly.
        if (launched.responseCode != 0) {
            manager.onPurchasesUpdated(launched, null);
        }
    }

    public void update(Map recalculated) {
        // A later recalculation of a key overwrites the earlier one; keys are only added here.
        documents.putAll(recalculated);
    }

    // The overlay rebuild of a user's documents (TaskRunner2 kind 10): the user's queue of unsent
    // batches, the overlays they lay over the documents (a Holder: the keys of each batch's
    // overlays, by batch id) and the user's document index.
    public Object queue;
    public Object overlays;
    public Object index;

    public RowData(LettersClickListener source, RequestQueue queue, Holder overlays, Database index, boolean unused) {
        this((BillingManager) null, null, null, null);
        this.source = source;
        this.queue = queue;
        this.overlays = overlays;
        this.index = index;
    }

    /**
     * The overlays of docs are laid again, each document's under the last unsent batch that
     * changes it; docs are kept as recalculated.
     */
    public void recalculate(Map docs) {
        HashMap<Object, Integer> lastBatch = new HashMap<>();
        // Batches are walked in the queue's order, so a later batch that touches a key replaces an
        // earlier one in lastBatch; keys outside docs are skipped.
        for (Object batch : ((RequestQueue) queue).getBatches()) {
            MutationBatch mutationBatch = (MutationBatch) batch;
            for (Object key : mutationBatch.getKeys()) {
                if (docs.containsKey(key)) {
                    lastBatch.put(key, mutationBatch.batchId);
                }
            }
        }
        HashMap byBatch = ((Holder) overlays).overlays;
        // Every key of docs is first taken out of all the batches' sets, so none stays filed under
        // an old batch.
        for (Object keys : byBatch.values()) {
            ((java.util.Set) keys).removeAll(docs.keySet());
        }
        // Example: batches 5 (A, B) and 7 (B), with docs A and B, file A under 5 and B under 7; a
        // doc that no batch touches is filed nowhere.
        for (Map.Entry<Object, Integer> entry : lastBatch.entrySet()) {
            ((java.util.Set) byBatch.computeIfAbsent(entry.getValue(), id -> new java.util.HashSet())).add(entry.getKey());
        }
        update(docs);
    }

    /**
     * The documents of keys: as recalculated, else as source holds them.
     */
    public Map compute(Set keys) {
        // source is asked once, for all the keys together.
        Map cached = ((LettersClickListener) source).resolve(keys);
        HashMap result = new HashMap();
        for (Object key : keys) {
            // containsKey is used rather than a null test, so a recalculated null still wins over
            // source.
            result.put(key, documents.containsKey(key) ? documents.get(key) : cached.get(key));
        }
        return result;
    }
}
