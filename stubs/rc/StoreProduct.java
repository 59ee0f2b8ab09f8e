/*
 * Stand-in for a product's details in the store the push handler asks (rc.e0_2), which is not
 * rebuilt: the store's JSON of the product (null when the store hasn't it), its subscription
 * offers (b) and its one-time price (w).
 */
package rc;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreProduct {
    public final String productId;
    public final JSONObject details;

    public StoreProduct(String productId, String json) {
        this.productId = productId;
        JSONObject parsed = null;
        try {
            parsed = json != null ? new JSONObject(json) : null;
        } catch (org.json.JSONException e) {
            parsed = null;
        }
        this.details = parsed;
    }

    public StoreOffers b() {
        return new StoreOffers(this);
    }

    /**
     * The one-time price of a product bought once; an offer without a price when it has none.
     */
    public StoreOffer w() {
        JSONObject price = details != null ? details.optJSONObject("oneTimePurchaseOfferDetails") : null;
        return new StoreOffer(productId, price);
    }

    /**
     * The subscription offer with a free trial (freeTrialPeriod), or null when the store makes
     * none.
     */
    public StoreOffer trialOffer() {
        JSONArray offers = details != null ? details.optJSONArray("subscriptionOfferDetails") : null;
        if (offers == null) {
            return null;
        }
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.optJSONObject(i);
            if (offer != null && !offer.optString("freeTrialPeriod").isEmpty()) {
                return new StoreOffer(productId, offer);
            }
        }
        return null;
    }

    /**
     * The subscription offer of the id, or null when the store doesn't make it.
     */
    public StoreOffer offer(String offerId) {
        JSONArray offers = details != null ? details.optJSONArray("subscriptionOfferDetails") : null;
        if (offers == null) {
            return null;
        }
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.optJSONObject(i);
            if (offer != null && offerId.equals(offer.optString("offerId"))) {
                return new StoreOffer(productId, offer);
            }
        }
        return null;
    }
}
