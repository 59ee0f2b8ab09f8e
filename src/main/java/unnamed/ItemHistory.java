/*
 * Holds a store item's offers and its last stored purchase record. The second constructor builds
 * the current offer from the JSON details of the store's item. The monthly offer, the discount
 * offer and the history are public fields that callers set directly; the getters only return them.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The offers that a store item holds: its current offer and the monthly plan it is compared with.
 */
public class ItemHistory {
    public TrialOffer offer;
    public TrialOffer monthlyOffer;
    // The item's purchase as last stored (token, state, end date), null before any.
    public org.json.JSONObject history;

    public org.json.JSONObject getHistory() {
        return history;
    }

    // The offer screen type the offer was asked for (0 when not built from the store's offers).
    public int offerType;

    public ItemHistory() {
    }

    /**
     * The offer item of the store's answer for offer screen type offerType, its price read from
     * the item's JSON (a JSONException when that lacks it).
     */
    public ItemHistory(int offerType, OfferItem item) throws JSONException {
        this.offerType = offerType;
        JSONObject details = new JSONObject(item.json);
        TrialOffer trialOffer = new TrialOffer();
        // offerId falls back to the item's id when the JSON has none. The currency, the micros
        // price and the formatted price are required: getString or getLong throws JSONException if
        // one is missing, and no ItemHistory is produced.
        trialOffer.offerId = details.optString("offerId", item.id);
        trialOffer.currency = details.getString("priceCurrencyCode");
        // The price is in millionths of the currency unit, so 4990000 stands for 4.99.
        trialOffer.priceMicros = details.getLong("priceAmountMicros");
        trialOffer.priceText = details.getString("formattedPrice");
        this.offer = trialOffer;
    }

    public TrialOffer getBuffer2() {
        return offer;
    }

    public TrialOffer enableFlag() {
        return monthlyOffer;
    }

    // The item's offer at 30% off ("year_30off"), when the store sent one.
    public TrialOffer discountOffer;

    public TrialOffer discountOffer() {
        return discountOffer;
    }
}
