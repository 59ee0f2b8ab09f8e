/*
 * Builds an OfferFragment from a product id, a price and optional extra arguments, and adds it
 * under the tag promo_offer through FragmentTransactionWrapper. Returning early for a finishing or
 * destroyed host, or when a fragment with that tag exists, means repeated calls show at most one
 * offer.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Shows a screen over an activity, in its popup container; kind picks the screen. Kind 8: the
 * store offer a promo code opened (args: the product id and the price).
 */
public final class PopupMenuHelper {
    public static final String TAG_OFFER = "promo_offer";

    public final Context context;
    public final byte kind;

    public PopupMenuHelper(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Adds the screen into containerId of host (extras, if any, join its arguments); nothing
     * when host is gone or the screen already shows.
     */
    public void show(HostActivity host, int containerId, String[] args, Bundle extras) {
        // Fragment transactions on a finishing or destroyed activity fail, so the offer is skipped
        // instead.
        if (host == null || host.isFinishing() || host.isDestroyed()) {
            return;
        }
        BackStackHolder manager = new BackStackHolder(host.getSupportFragmentManager());
        if (manager.findFragmentByTag(TAG_OFFER) != null) {
            return;
        }
        // Extras are copied into a new Bundle so the offer keys never write into the caller's
        // bundle; matching keys in extras are overwritten.
        Bundle arguments = extras != null ? new Bundle(extras) : new Bundle();
        // args must hold at least two entries, the product id and then the price; fewer throws
        // ArrayIndexOutOfBoundsException.
        arguments.putString("offer_product_id", args[0]);
        arguments.putString("offer_price", args[1]);
        OfferFragment fragment = new OfferFragment();
        fragment.setArguments(arguments);
        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(manager);
        transaction.f(containerId, fragment, TAG_OFFER, 1);
        transaction.e(true);
    }
}
