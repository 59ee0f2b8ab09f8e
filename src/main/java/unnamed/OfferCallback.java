/*
 * Click contract for an offer screen: the purchase and the too-expensive answer.
 */
package unnamed;

/**
 * The buttons of an offer screen: buy, and "too expensive".
 */
public interface OfferCallback {
    void onPurchaseClicked();

    void onTooExpensive();
}
