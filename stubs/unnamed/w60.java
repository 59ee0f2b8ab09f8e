/*
 * Stand-in for Play Billing's BillingClientStateListener (obfuscated name): n is
 * onBillingSetupFinished(BillingResult), F is onBillingServiceDisconnected.
 */
package unnamed;

public interface w60 {
    void n(c70 result);

    void F();
}
