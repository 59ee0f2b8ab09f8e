/*
 * Stand-in for Play Billing's AccountIdentifiers (com.android.billingclient.api), which no
 * registry serves: the account id the app gave when it launched the purchase.
 */
package unnamed;

public final class AccountIdentifiers {
    public final String accountId;

    public AccountIdentifiers(String accountId) {
        this.accountId = accountId;
    }
}
