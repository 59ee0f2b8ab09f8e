/*
 * Fragment for one store offer that tracks a purchase's progress, keeps the buy button in step
 * with it and logs offer and purchase events to Firebase Analytics. Status and outcome arrive from
 * outside through setStatus and onBillingResult. refresh derives the button from
 * purchaseInProgress and status.
 */
package unnamed;

/**
 * A screen with an offer of the store.
 */
public class OfferFragment extends BaseFragment {
    // The purchase flow of the offer (DelegatingCallback kind 14 hears its end): whether a
    // purchase runs, the buy button (inactive meanwhile), the status and offer type the purchase
    // reached ("purchased", "purchase_failed") and the store's last answer.
    public boolean purchaseInProgress;
    public StateView buyButton;
    public String status;
    public String offerType;
    public BillingOutcome lastOutcome;

    public void logEvent(String event, android.os.Bundle params) {
        // Events logged while the fragment has no context are dropped, since the analytics
        // instance needs one.
        if (getContext() != null) {
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(getContext()).logEvent(event, params);
        }
    }

    public void logParam(String event, String key, String value) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString(key, value);
        logEvent(event, params);
    }

    public void setStatus(String status, String offerType) {
        this.status = status;
        this.offerType = offerType;
    }

    /**
     * The buy button shows whether a purchase can start.
     */
    public void refresh() {
        if (buyButton != null) {
            // The button is active only when no purchase runs and the status isn't "purchased".
            // For example, a "purchase_failed" status with nothing running turns it on again.
            buyButton.setActive(!purchaseInProgress && !"purchased".equals(status));
        }
    }

    /**
     * The offer ends with result (logged) and its screen goes.
     */
    public void finishWith(String result) {
        logParam("offer_finish", "result", result);
        // getParentFragmentManager throws when the fragment isn't added, so an offer that isn't
        // added only logs its result.
        if (isAdded()) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getParentFragmentManager());
            transaction.i(this);
            transaction.e(true);
        }
    }

    /**
     * The store's answer to the purchase; the screen shows the state it left.
     */
    public void onBillingResult(BillingOutcome outcome) {
        lastOutcome = outcome;
        // The stored outcome doesn't feed refresh, which reads only purchaseInProgress and status.
        refresh();
    }

    public void reportError(String offerType, BillingOutcome outcome) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("offer_type", offerType);
        params.putInt("response_code", outcome.responseCode);
        logEvent("purchase_error", params);
    }

    // The lifetime product on offer (a ProductInfo, once loaded), the state of the billing
    // connection, and why the offer is shown ("too_expensive" after the user said so).
    public static Object lifetimeProduct;
    /**
     * billingState, like lifetimeProduct, is static, so every OfferFragment shares the same
     * product and connection state.
     */
    public static final ConnectionState billingState = new ConnectionState();
    public String offerReason;
}
