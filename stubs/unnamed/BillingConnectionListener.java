/*
 * Stand-in for Play Billing's BillingClientStateListener (com.android.billingclient.api), which
 * no registry serves.
 */
package unnamed;

public interface BillingConnectionListener {
    void onSetupFinished(BillingOutcome outcome);

    void onServiceDisconnected();
}
