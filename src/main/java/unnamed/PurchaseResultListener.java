/*
 * Single-method, so a lambda can serve as the listener.
 */
package unnamed;

/**
 * Told the billing result of a purchase request that got no purchase back.
 */
public interface PurchaseResultListener {
    void onResult(c70 result);
}
