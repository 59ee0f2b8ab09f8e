/*
 * Sets the response code of the wrapped BillingResultInfo; copyOnWrite runs before the field is
 * written.
 */
package unnamed;

/**
 * Builds a BillingResultInfo.
 */
public final class PurchaseInfoBuilder extends MessageBuilder {
    public PurchaseInfoBuilder(BillingResultInfo info) {
        super(info);
    }

    public void setResponseCode(int responseCode) {
        copyOnWrite();
        ((BillingResultInfo) instance).responseCode = responseCode;
    }
}
