/*
 * Static factory for BillingResponse; a null code fails with NullPointerException when it is
 * unboxed.
 */
package unnamed;

/**
 * Makes billing responses.
 */
public final class BillingResponseFactory {
    private BillingResponseFactory() {
    }

    public static BillingResponse create(Integer code, String message) {
        return new BillingResponse(code, message);
    }
}
