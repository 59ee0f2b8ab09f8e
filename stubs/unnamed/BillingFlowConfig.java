/*
 * Stand-in for Play Billing's BillingFlowParams (com.android.billingclient.api), which no
 * registry serves: the products of a purchase flow and the account id it is made for.
 */
package unnamed;

public final class BillingFlowConfig {
    public final byte kind;
    public ProductList productList;
    public String accountId;

    public BillingFlowConfig(byte kind) {
        this.kind = kind;
    }
}
