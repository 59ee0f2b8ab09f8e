/*
 * Purchase callback for the offer popup. Starting a purchase attaches the loading task to the
 * context, and any status stops it again. Only status 2 goes further: it closes the OfferDialog
 * held as the owner's secondary and, when the context is MainActivity, updates its premium state.
 */
package unnamed;

import android.content.Context;

import com.norvotix.activities.MainActivity;

/**
 * Kind 18: follows the purchase started from the offer popup's buy button (the owner's secondary
 * is the OfferDialog). The loading dialog runs while the billing flow is open; once the purchase
 * is done (status 2) the popup closes and the main screen shows what the account now has.
 */
public final class OfferPurchaseCallback implements PurchaseCallback {
    public final TaggedDispatcher owner;
    public final GcTask task;
    public final Context context;
    public final byte kind;

    public OfferPurchaseCallback(TaggedDispatcher owner, GcTask task, Context context, byte kind) {
        this.owner = owner;
        this.task = task;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        task.attach(context);
    }

    @Override
    public void onStatus(int status) {
        // The task stops for every status, failures included. On status 2 the owner's secondary
        // must be an OfferDialog, or the cast throws.
        task.stop();
        if (status == 2) {
            ((OfferDialog) owner.secondary).close(false);
            if (context instanceof MainActivity) {
                ((MainActivity) context).updatePremiumState();
            }
        }
    }
}
