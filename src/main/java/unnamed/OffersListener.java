/*
 * Callback contract for the result and the offers of a subscription offer query.
 */
package unnamed;

/**
 * Told the store's answer to a query for subscription offers.
 */
public interface OffersListener {
    void onOffersResult(OffersResult result, DateClickAction offers);
}
