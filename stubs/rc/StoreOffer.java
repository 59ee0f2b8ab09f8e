/*
 * Stand-in for one offer of the store the push handler asks (rc.e0_2), which is not rebuilt: the
 * product, the offer's id and its price as the store writes it; C() tells whether the store sells
 * at it (it has a price).
 */
package rc;

import org.json.JSONObject;

public final class StoreOffer {
    public final String productId;
    public final String offerId;
    public final String price;

    public StoreOffer(String productId, JSONObject offer) {
        this.productId = productId;
        this.offerId = offer != null && !offer.isNull("offerId") ? offer.optString("offerId") : null;
        this.price = offer != null && !offer.isNull("formattedPrice") ? offer.optString("formattedPrice") : null;
    }

    public boolean C() {
        return price != null;
    }
}
