/*
 * Each instance plays one role, chosen by kind, with its role data in first and second. Each entry
 * point casts those fields to the types its role expects, so calling another role's method fails
 * with a ClassCastException. The product path rebuilds each stored product entry from the store's
 * details and then posts an event. The token path either grants the purchase or forgets the
 * pending token and dispatches an error. play starts the challenge bonus, and the edit-field
 * constructor attaches an emoji state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several billing roles; kind picks the role. Kind 28 keeps the one-time products the store
 * offers (first the billing manager); kind 27 is told the server's check of a purchase token
 * (first the billing manager, second the purchase).
 */
public final class ChallengeCallback implements jk5, TokenResponseListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ChallengeCallback(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * The products are kept with the purchase stored for each before.
     */
    @Override
    public void c(c70 result, g04 response) {
        BillingManager manager = (BillingManager) first;
        Context context = manager.contextRef.get();
        // A nonzero result.a, or a context already collected, dispatches error 3 and stores
        // nothing; for example, a value of 7 gives "Error Code 7".
        if (result.a != 0 || context == null) {
            manager.dispatchError(3, "Error Code " + result.a);
            return;
        }
        LocalStore store = LocalStore.getInstance(context);
        int courseId = AppUtils.getCourseId(context);
        // Each product is rebuilt from its details, given the history of the item stored under the
        // same id, and saved with that item's enabled flag. A JSON failure on one product is
        // logged, and the remaining products still go through.
        for (ik5 details : (List<ik5>) response.b) {
            try {
                TrackedItem stored = store.getItem(details.c);
                ProductInfo product = new ProductInfo(courseId, details);
                product.setHistory(stored.history.getHistory());
                product.updateState();
                store.saveItem(new TrackedItem(details.c, product, 1, stored.enabled));
            } catch (JSONException e) {
                AppUtils.logException(e);
            }
        }
        // the store tab shows the products kept
        ScreenEventBus.b().f(new EventMessage(StorePagerAdapter.PRODUCTS_STORED));
    }

    /**
     * A purchase the server confirms ({"valid": true}) is granted; else the token kept before the
     * check is dropped and the listeners are told.
     */
    @Override
    public void onResponse(JSONObject response) {
        BillingManager manager = (BillingManager) first;
        PurchaseResult purchase = (PurchaseResult) second;
        // A missing "valid" counts as false, so only a true value grants the purchase.
        if (response.optBoolean("valid", false)) {
            manager.handleSubsPurchase(purchase);
            manager.handlePurchase(purchase);
            return;
        }
        // The preferences may be null, for example when the manager's context is gone. The token
        // key is then left in place, but the error is still dispatched.
        SharedPreferences preferences = AppPreferences.getPreferences(manager.contextRef.get());
        if (preferences != null) {
            // The key is built from the purchase's first product, so the purchase must list at
            // least one product.
            preferences.edit().remove("purchases_" + purchase.getProducts().get(0)).apply();
        }
        manager.dispatchError(4, "Purchase not verified");
    }

    /**
     * Kind 19: the bonus game of the daily challenge was chosen (first the DialogCoordinator,
     * second the MainActivity): it is not offered again today, and the progress dialog opens.
     */
    public void play() {
        DialogCoordinator coordinator = (DialogCoordinator) first;
        Context context = (Context) second;
        // The bonus day is stored first. Both dialog references are then cleared, so the
        // coordinator holds neither when the progress dialog opens.
        AppPreferences.setChallengeBonusDay(context);
        coordinator.currentDialog = null;
        coordinator.challengeDialog = null;
        coordinator.showProgressDialog(context);
    }

    /**
     * Kind 0: the callback of an edit field (ActionDispatcher's field helper), first the field.
     */
    public ChallengeCallback(android.widget.EditText text) {
        // In kind 0, first holds the field, second is null and flag is false.
        this((byte) 0, text, null, false);
        this.emojiState = new EmojiState(text);
    }

    // Kind 0: the field's emoji state (TaggedHolder 8 turns emojis on and off with it).
    public EmojiState emojiState;
}
