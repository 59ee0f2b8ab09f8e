/*
 * Success brings the PurchaseRequest to onStart; failure brings a PurchaseError to onLoadError.
 */
package unnamed;

/**
 * Told that a purchase went through, or that it failed.
 */
public interface PurchaseStateListener {
    void onStart(PurchaseRequest purchase);

    void onLoadError(PurchaseError error);
}
