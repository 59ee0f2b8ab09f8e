/*
 * Mutable holder for a store offer's product id and its JSON details.
 */
package unnamed;

/**
 * A subscription offer as the store lists it: its product id and its details as JSON.
 */
public class OfferItem {
    public String id;
    public String json;
}
