/*
 * Two callbacks: one for the start and one for the status.
 */
package unnamed;

/**
 * Follows a purchase of the store: it started, then its status (0 failed, 2 done).
 */
public interface PurchaseCallback {
    void onStart();

    void onStatus(int status);
}
