/*
 * Waits on the event bus for the store's products to be stored, reacts to that event once, then
 * unregisters.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import org.greenrobot.eventbus.ThreadMode;

/**
 * A deep link's promo (score: the percent off it names; the promo is the lifetime product of all
 * courses at that percent off). Registered on the app's event bus by
 * BillingManager.setPurchaseDataListener while the lifetime product and its promo are queried;
 * once the store's products are kept it is told once: a promo the store has becomes the deep
 * link's offer.
 */
public final class PurchaseDataListener {
    public final TaggedDispatcher offers;
    public final DownloadCallback callback;
    public final Uri uri;
    public final int score;

    public PurchaseDataListener(TaggedDispatcher offers, DownloadCallback callback, Uri uri, int score) {
        this.offers = offers;
        this.callback = callback;
        this.uri = uri;
        this.score = score;
    }

    @AppBusSubscriber(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Other events are ignored and the listener stays registered.
        if (event.id != StorePagerAdapter.PRODUCTS_STORED) {
            return;
        }
        // Unregistered before anything else, so a second products event is never handled.
        ScreenEventBus.b().unregister(this);
        // The callback must also be a Context.
        Context context = (Context) callback;
        DbManager store = DbManager.getInstance(context);
        ProductSlot base = store.slotOf("com.fel.premium.lifetime");
        // The promo product id comes from score, so each percent off maps to its own lifetime
        // product.
        ProductSlot promo = store.slotOf(DbManager.getLifetimeSku(score, false));
        // The offer is saved only when the store has both the base and the promo product;
        // otherwise nothing is saved and nothing is refreshed.
        if (base.product != null && promo.product != null) {
            // Saves the base product, the current time, the promo product and the percent off.
            AppPreferences.setDeepLinkOffer(context, base.productId, AppPrefs.now(), promo.productId, score);
            AnalyticsHelper.notifyRefresh(1, ScreenEventBus.b());
        }
    }
}
