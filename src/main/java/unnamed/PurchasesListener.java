/*
 * Each outcome has its own method, so an implementation handles every kind separately.
 */
package unnamed;

/**
 * Told how a purchase went: its result, a request error, or a purchase error.
 */
public interface PurchasesListener {
    void handleResult(PurchaseResult result);

    void onErrorResult(RequestError error);

    void onPurchasesUpdated(PurchaseError error);
}
