/*
 * Handles two yes/no questions, chosen by kind and constructor. Kind 6 opens the store app's
 * subscription page for a plan. Any other kind switches the main screen's bottom navigation to the
 * store tab.
 */
package unnamed;

import android.content.Context;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

/**
 * Kind 13: the answer to the question that marking pictures needs premium (first the picture's
 * ImageRevealClickListener): yes opens the store.
 */
public final class DialogResultListener implements ConfirmListener {
    public final Object first;
    public final byte kind;

    public DialogResultListener(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    // Kind 6: the question of unsubscribing from a course's plan (first the store's LevelController,
    // second the plan's LevelState): yes opens the store app's page of the subscription, where
    // it is cancelled.
    public Object second;

    /**
     * The form that also sets second. The boolean is not read.
     */
    public DialogResultListener(byte kind, Object first, Object second, boolean unused) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        if (kind == 6) {
            // The context is looked up before the answer is checked, so both answers cast first
            // and its holder.
            Context storeContext = ((StoreHolder) ((LevelController) first).holder).storeView.getContext();
            if (confirmed) {
                // The page is addressed by the plan's product id and this app's package name.
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=" + ((LevelState) second).productId + "&package=" + storeContext.getPackageName()));
                try {
                    storeContext.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    AppUtils.logException(e);
                }
            }
            return;
        }
        Context context = ((ImageRevealClickListener) first).imageViewer.getContext();
        // Nothing happens unless the viewer sits in a MainActivity whose bottomNav is set.
        if (confirmed && context instanceof MainActivity && ((MainActivity) context).bottomNav != null) {
            ((MainActivity) context).bottomNav.setSelectedItemId(R.id.dash_menu_store);
        }
    }
}
