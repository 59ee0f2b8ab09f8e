/*
 * Stand-in for Play Billing's Purchase (com.android.billingclient.api), which no registry
 * serves, under the name the purchase updates and queries deliver it by.
 */
package unnamed;

import org.json.JSONException;

public final class PurchaseResult extends PurchaseRequest {

    public PurchaseResult(String originalJson, String signature) throws JSONException {
        super(originalJson, signature);
    }

    public String getPurchaseToken() {
        return getToken();
    }

    /**
     * 2 pending (the store's state 4), else 1 purchased.
     */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    /**
     * Null when the purchase was launched without an account id.
     */
    public AccountIdentifiers getAccountIdentifiers() {
        String accountId = json.optString("obfuscatedAccountId", null);
        return accountId == null ? null : new AccountIdentifiers(accountId);
    }
}
