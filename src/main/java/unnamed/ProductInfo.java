/*
 * Parses a store product's details JSON into a product id and a list of TrialOffer objects, one
 * per subscription offer, plus the one-time price on request. Named getters find offers by offer
 * id with a linear search, and the constructor caches the yearly and monthly ones in fields
 * inherited from ItemHistory. A purchase JSON replaces the PurchaseRecord and history together,
 * and updateState must run afterwards to recompute purchased from the token, state and end date.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product of the store for a course, from its details as the store sent them (json): its
 * one-time price or its subscription offers, and its purchase (the history: token, state, end
 * date).
 */
public class ProductInfo extends ItemHistory {
    public final int courseId;
    public final String productId;
    public final JSONObject json;
    public final ArrayList<TrialOffer> offers = new ArrayList<>();
    /**
     * Starts as a record built over null rather than as null, so getPurchaseInfo returns an object
     * even before any purchase is set.
     */
    public PurchaseRecord purchaseInfo = new PurchaseRecord(null);
    /**
     * Cached result of updateState; it stays false until that runs, even after a purchase is set.
     */
    public boolean purchased;

    /**
     * A product not had from the store yet, which only keeps a purchase.
     */
    public ProductInfo() {
        // Without json, getPricing returns null and the offer list stays empty, so every offer
        // getter returns null.
        this.courseId = 0;
        this.productId = null;
        this.json = null;
    }

    // The product's type ("inapp", "subs") is kept as "productType", where the purchase reads it
    // (BillingManager.launchPurchase, connectAndLaunch).
    public ProductInfo(int courseId, ik5 details) throws JSONException {
        this(courseId, new JSONObject(details.a).put("productType", details.d));
    }

    public ProductInfo(int courseId, JSONObject json) throws JSONException {
        this.courseId = courseId;
        this.json = json;
        // getString throws JSONException when productId is missing, so details without it fail
        // construction.
        this.productId = json.getString("productId");
        // optJSONArray gives null for details without subscription offers, and those products keep
        // an empty offer list.
        JSONArray subscriptionOffers = json.optJSONArray("subscriptionOfferDetails");
        if (subscriptionOffers != null) {
            for (int i = 0; i < subscriptionOffers.length(); i++) {
                // Offers keep the store's order. findOffer returns the first match, so a repeated
                // offer id resolves to its earliest entry.
                offers.add(toOffer(subscriptionOffers.getJSONObject(i)));
            }
            // The inherited offer and monthlyOffer become null when no m12 or m1 offer exists,
            // since findOffer then returns null.
            offer = findOffer("m12");
            monthlyOffer = findOffer("m1");
        }
    }

    public TrialOffer toOffer(JSONObject details) {
        // Each call builds a new TrialOffer that also carries this product's id, so an offer alone
        // identifies its product.
        TrialOffer trialOffer = new TrialOffer();
        trialOffer.productId = productId;
        // optString with a null fallback returns null for missing keys, so callers can test each
        // field for absence.
        trialOffer.offerId = details.optString("offerId", null);
        trialOffer.priceText = details.optString("formattedPrice", null);
        // A missing priceAmountMicros gives 0. Micros are millionths, so 4990000 means 4.99 in
        // priceCurrencyCode.
        trialOffer.priceMicros = details.optLong("priceAmountMicros");
        trialOffer.currency = details.optString("priceCurrencyCode", null);
        String billingPeriod = details.optString("billingPeriod", null);
        // Lower-casing with Locale.US turns an ISO 8601 period such as P1Y into p1y on any device
        // language; a missing period stays null.
        trialOffer.period = billingPeriod == null ? null : billingPeriod.toLowerCase(java.util.Locale.US);
        trialOffer.trialPeriod = details.optString("freeTrialPeriod", null);
        trialOffer.token = details.optString("offerIdToken", null);
        return trialOffer;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * The one-time price, as an offer without id; null for a product without one.
     */
    public TrialOffer getPricing() {
        // Built again on each call, so callers get a fresh TrialOffer that changes nothing shared.
        JSONObject oneTime = json == null ? null : json.optJSONObject("oneTimePurchaseOfferDetails");
        return oneTime == null ? null : toOffer(oneTime);
    }

    public TrialOffer findOffer(String offerId) {
        for (TrialOffer trialOffer : offers) {
            // Calling equals on the argument means null offer ids in the list never throw, but a
            // null argument throws NullPointerException.
            if (offerId.equals(trialOffer.offerId)) {
                return trialOffer;
            }
        }
        return null;
    }

    /** The yearly plan. */
    public TrialOffer getBaseOffer() {
        // Searches again rather than reading the cached offer field, so it follows the current
        // offers list.
        return findOffer("m12");
    }

    // The yearly plan at 40%, 60% and 70% off, built on first use by the shake offers.
    public TrialOffer offer40;
    public TrialOffer offer60;
    public TrialOffer offer70;

    /** The yearly plan at 10% off. */
    public TrialOffer getOffer10() {
        // The offer ids follow these getters' pattern of months, then d and the percent off, as in
        // m12d10 for the yearly plan at ten percent off.
        return findOffer("m12d10");
    }

    /** The yearly plan at 20% off. */
    public TrialOffer getOffer20() {
        return findOffer("m12d20");
    }

    /** The yearly plan at 30% off. */
    public TrialOffer getOffer30() {
        return findOffer("m12d30");
    }

    /** The yearly plan at 50% off. */
    public TrialOffer getOffer50() {
        return findOffer("m12d50");
    }

    /** The six-month plan. */
    public TrialOffer getSixMonthBaseOffer() {
        return findOffer("m6");
    }

    /** The six-month plan at 50% off. */
    public TrialOffer getSixMonthDiscountOffer() {
        return findOffer("m6d50");
    }

    public PurchaseRecord getPurchaseInfo() {
        return purchaseInfo;
    }

    public void setPurchaseJson(JSONObject purchaseJson) {
        // history and purchaseInfo are replaced together so they describe the same purchase;
        // purchased keeps its old value until updateState runs.
        history = purchaseJson;
        purchaseInfo = new PurchaseRecord(purchaseJson);
    }

    /**
     * Takes on a purchase stored earlier; none keeps the product's own.
     */
    public void setHistory(JSONObject storedHistory) {
        // A null argument is ignored, so a purchase already set is not wiped.
        if (storedHistory != null) {
            setPurchaseJson(storedHistory);
        }
    }

    /**
     * Purchased while the purchase is in state 1 and has not ended (an end date of 0 never ends).
     */
    public void updateState() {
        // A null token makes the product not purchased whatever the state. For example, with the
        // clock at 1000 ms, an end date of 999 is not purchased while 1001 is.
        purchased = purchaseInfo.token != null && purchaseInfo.state == 1
                && (purchaseInfo.endDate == 0L || purchaseInfo.endDate > AppUtils.currentTimeMillis());
    }
}
