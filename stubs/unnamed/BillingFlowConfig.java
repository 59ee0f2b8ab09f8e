/*
 * Stand-in for Play Billing's BillingFlowParams (com.android.billingclient.api), which no
 * registry serves: the products of a purchase flow and the account id it is made for.
 */
package unnamed;

import java.util.ArrayList;

public final class BillingFlowConfig {
    public final byte kind;
    public ProductList productList;
    public String accountId;
    public String profileId;
    // whether the first product's details carry a token
    public boolean hasToken;
    // the subscription this purchase replaces, or null
    public UpdateInfo updateInfo;
    public ArrayList<Object> extras;

    public BillingFlowConfig(byte kind) {
        this.kind = kind;
    }
}
