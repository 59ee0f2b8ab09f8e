/*
 * Mutable billing result for the log. newBuilder wraps a fresh instance in a PurchaseInfoBuilder,
 * and the debug message starts empty rather than null.
 */
package unnamed;

/**
 * A billing result as the billing log records it: response code and debug message.
 */
public final class BillingResultInfo {
    public int responseCode;
    public String debugMessage = "";

    public static PurchaseInfoBuilder newBuilder() {
        return new PurchaseInfoBuilder(new BillingResultInfo());
    }

    public static void setDebugMessage(BillingResultInfo info, String debugMessage) {
        info.debugMessage = debugMessage;
    }
}
