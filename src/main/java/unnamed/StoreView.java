/*
 * A store screen whose one action starts a subscription purchase. It works only when its context
 * is an Activity, and it first logs the source when that activity is also a DownloadCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * The store's view: it starts the purchase of a subscription through the billing flow.
 */
public class StoreView extends FrameLayout {
    public StoreView(Context context) {
        super(context);
    }

    /**
     * Starts the subscription productId; source ("resubscribe") is logged as the event of where it
     * was started.
     */
    public void startSubscription(String productId, String source) {
        Context context = getContext();
        // The billing flow needs an Activity, so without one the call does nothing and logs
        // nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        if (context instanceof DownloadCallback) {
            ((DownloadCallback) context).logEvent(source);
        }
        BillingManager.getInstance(context).launchSubscription((Activity) context, productId, null);
    }
}
