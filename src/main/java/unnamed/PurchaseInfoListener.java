/*
 * Waits on the main thread for the event that the store's products were saved, then turns a deep
 * link's subscription offer into the saved deep-link offer. It reads the subscription named by
 * tokens[0] from the local database and finds the offer tokens[1] in it. The offer is kept with
 * the current time and the score only when AppPrefs says it is available. A refresh event then
 * goes out on the bus.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import org.greenrobot.eventbus.ThreadMode;

/**
 * A deep link's subscription offer (tokens: the subscription, then its offer; score: the percent
 * off the link names). Registered on the app's event bus by BillingManager.setPurchaseInfoListener
 * while the subscription is queried; once the store's products are kept it is told once: an offer
 * the store has becomes the deep link's offer.
 */
public final class PurchaseInfoListener {
    public final TaggedDispatcher offers;
    public final DownloadCallback callback;
    public final String[] tokens;
    public final int score;
    public final Uri uri;

    public PurchaseInfoListener(TaggedDispatcher offers, DownloadCallback callback, String[] tokens, int score, Uri uri) {
        this.offers = offers;
        this.callback = callback;
        this.tokens = tokens;
        this.score = score;
        this.uri = uri;
    }

    @AppBusSubscriber(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        if (event.id != StorePagerAdapter.PRODUCTS_STORED) {
            return;
        }
        // Unregistering before any work means a later PRODUCTS_STORED event never reaches this
        // listener again.
        ScreenEventBus.b().unregister(this);
        // The callback must be a Context, or this cast throws.
        Context context = (Context) callback;
        TrialOffer offer = DbManager.getInstance(context).getSubscription(tokens[0]).findOffer(tokens[1]);
        if (AppPrefs.isOfferAvailable(context, offer)) {
            AppPreferences.setDeepLinkOffer(context, tokens[0], AppPrefs.now(), tokens[1], score);
            AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
        }
    }
}
