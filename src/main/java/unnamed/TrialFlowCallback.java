/*
 * Billing-connection listener that picks the next purchase step for a trial offer. A nonzero
 * response code goes to the manager's purchase-update path with no purchases. Otherwise, the
 * offer's countryCode decides between looking the country up first and launching the subscription
 * directly. A lost connection is reported as error 3.
 */
package unnamed;

import android.app.Activity;

/**
 * Kind 28: once the store is connected, starts the free trial of an offer: at once when the
 * store's country is known, else after the country is looked up.
 */
public final class TrialFlowCallback implements BillingConnectionListener {
    public final BillingManager manager;
    public final Activity activity;
    public final TrialOffer offer;
    public final byte kind;

    public TrialFlowCallback(BillingManager manager, Activity activity, TrialOffer offer, byte kind) {
        this.manager = manager;
        this.activity = activity;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public void onSetupFinished(BillingOutcome outcome) {
        if (outcome.responseCode != 0) {
            manager.onPurchasesUpdated(outcome, null);
        } else if (offer.countryCode == null) {
            manager.fetchCountry(activity, offer.productId, offer);
        } else {
            manager.launchSubscription(activity, offer.productId, offer);
        }
    }

    @Override
    public void onServiceDisconnected() {
        manager.dispatchError(3, "Billing Service Disconnected");
    }
}
