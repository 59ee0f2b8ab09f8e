/*
 * Callbacks for a flower purchase: status changes, success, an error id, and the user's cancel or
 * retry after an error.
 */
package unnamed;

/**
 * A purchase of flowers from a purchase screen: its progress and outcome, and the user's answer
 * to a failure (cancel or retry).
 */
public interface FlowerPurchaseListener {
    void onStatusChanged(int newStatus);

    void onFlowersPurchased();

    void onError(int errorId);

    void onCancel();

    void onRetry();
}
