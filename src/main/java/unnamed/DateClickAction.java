/*
 * A multi-role listener. kind chooses what onRelease and onViewClick do, and the kind-30
 * constructor stores the billing manager, the purchase and the product id for onConsumeResponse.
 * owner and item are untyped and cast by role, so they must be the types that the branch for that
 * kind expects. The two purchase callbacks do not check kind and treat item as a view.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * The offers that the store's answer holds (a list of OfferItem).
 */
public class DateClickAction implements TouchListener, ViewClickCallback, PurchaseListener, ConsumeListener {
    /**
     * Also holds the product id for kind 30; the other constructors leave it null.
     */
    public Object items;

    // One class for several listeners too; kind picks the role. owner and item are the role's.
    public Object owner;
    public Object item;
    public byte kind;

    public DateClickAction() {
    }

    public DateClickAction(Object owner, Object item, byte kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    // Kind 30: the consume of a purchase (TaggedPayload's consume): the billing manager, the
    // purchase and its product.
    public DateClickAction(BillingManager manager, PurchaseRequest purchase, String productId) {
        this.owner = manager;
        this.item = purchase;
        this.items = productId;
        this.kind = 30;
    }

    /**
     * 30: the purchase is consumed; the billing manager's purchase listener gets it then (it adds
     * what was bought), or the failure.
     */
    @Override
    public void onConsumeResponse(BillingOutcome result, String purchaseToken) {
        // The listener is read when the response arrives, so if it has been cleared by then the
        // result is dropped.
        PurchaseListenerHolder holder = ((BillingManager) owner).purchaseListener;
        if (holder == null || holder.listener == null) {
            return;
        }
        // Response code 0 counts as success; any other code passes the whole outcome to
        // onPurchaseFailed.
        if (result.responseCode == 0) {
            ((PurchaseListener) holder.listener).onPurchase((PurchaseRequest) item);
        } else {
            ((PurchaseListener) holder.listener).onPurchaseFailed(result);
        }
    }

    /**
     * 19 and 20: the sound button of a collapsed search result plays the phrase (19, a GameItem)
     * or the word (20, a WordItem) at its recorded speed.
     */
    @Override
    public void onRelease(android.view.View view) {
        switch (kind) {
            case 2:
                // The bell of the main screen: its badge (item) goes once the notifications are
                // looked at.
                ((android.view.View) item).setVisibility(android.view.View.INVISIBLE);
                return;
            case 19:
                // ContextHelper.play receives 3 for phrases here and 2 for words below, the app
                // numbers used in DatabaseManager, with speed 1.0.
                new ContextHelper(view.getContext()).play(3, 1.0f, ((GameItem) item).id);
                return;
            case 20:
                new ContextHelper(view.getContext()).play(2, 1.0f, ((WordItem) item).id);
                return;
            default:
                // Any other kind throws, and the message names the kind.
                throw new IllegalStateException("no action of kind " + kind);
        }
    }

    /**
     * 13: the info icon of a reported picture that is not on the device says that it is not
     * downloaded.
     */
    public void onViewClick(android.view.View view) {
        if (kind == 24) {
            // the calendar's title: back to the month of item
            StreakCalendarFragment calendar = (StreakCalendarFragment) ((GlobalLayoutTask) owner).owner;
            // Moved to the first of the month so that it compares equal with displayedMonth; for
            // example, the 17th of a month becomes the 1st.
            java.time.LocalDate month = ((java.time.LocalDate) item).withDayOfMonth(1);
            // There is no jump while loading or when the month is already shown. The direction is
            // -1 for an earlier month and 1 otherwise.
            if (!calendar.loading && !month.equals(calendar.displayedMonth)) {
                calendar.showMonth(month, month.isBefore(calendar.displayedMonth) ? -1 : 1);
            }
            return;
        }
        android.content.Context context = view.getContext();
        new AlertDialogBuilder().show(context, context.getString(R.string.report_image_missing_title),
                context.getString(R.string.report_image_missing_message));
    }

    /**
     * 7: the free trial's purchase (owner the dispatcher of the trial button, item the button,
     * dimmed while the purchase runs) went through: the button shows again, no longer usable.
     */
    @Override
    public void onPurchase(PurchaseRequest purchase) {
        // item must be the trial button view for both purchase callbacks, whatever kind is set.
        android.view.View button = (android.view.View) item;
        button.setAlpha(1.0f);
        button.setEnabled(false);
    }

    /**
     * 7: the free trial's purchase failed or was cancelled: the button shows again.
     */
    @Override
    public void onPurchaseFailed(BillingOutcome result) {
        ((android.view.View) item).setAlpha(1.0f);
    }
}
