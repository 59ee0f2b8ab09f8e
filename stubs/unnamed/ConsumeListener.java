/*
 * Stand-in for Play Billing's ConsumeResponseListener (com.android.billingclient.api), which no
 * registry serves: told how consuming a purchase went, and the purchase's token.
 */
package unnamed;

public interface ConsumeListener {
    void onConsumeResponse(BillingOutcome result, String purchaseToken);
}
