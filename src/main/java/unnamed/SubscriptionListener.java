/*
 * Answers the yes or no of a subscription offer by starting a purchase flow through
 * BillingManager. On a yes it dims the anchor view and reads the base offer of the one product id
 * from DbManager. It then starts the free trial or launches the subscription with that offer, as
 * offerTrial decides.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Kind 14: the answer to a premium tile's offer. Yes starts the one-course subscription, with
 * its free trial when one was offered; the view the offer came from dims meanwhile.
 */
public final class SubscriptionListener implements ConfirmListener {
    public final byte kind;
    public final LevelPresenter presenter;
    public final View anchor;
    public final boolean offerTrial;

    public SubscriptionListener(byte kind, LevelPresenter presenter, View anchor, boolean offerTrial) {
        this.kind = kind;
        this.presenter = presenter;
        this.anchor = anchor;
        this.offerTrial = offerTrial;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        BaseFragment screen = (BaseFragment) presenter.screen;
        Activity activity = screen.getActivity();
        // A declined offer starts nothing and leaves the anchor as it is; so does a fragment that
        // is no longer attached to an activity.
        if (!confirmed || activity == null) {
            return;
        }
        if (anchor != null) {
            // The anchor dims only on a yes, before the billing call is made.
            anchor.setAlpha(0.5f);
        }
        TrialOffer plan = DbManager.getInstance(activity).getSubscription("com.fel.one.subscription").getBaseOffer();
        BillingManager manager = BillingManager.getInstance(activity);
        if (offerTrial) {
            manager.startFreeTrial(activity, plan);
        } else {
            manager.launchSubscription(activity, "com.fel.one.subscription", plan);
        }
    }
}
