/*
 * Reports the outcome as an int code.
 */
package unnamed;

/**
 * Told how a promo code request ended (1 an unexpected error).
 */
public interface PromoResultListener {
    void onResult(int result);
}
