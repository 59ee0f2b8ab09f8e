/*
 * Follows one server-side flower purchase from start to end through the CallbackListener calls.
 * onStart locks the item view and shows the GcTask loading dialog. Both end paths, onStop and
 * onPermissionsResult, stop the dialog and re-enable the view. The shields flag, fixed by which
 * constructor ran, chooses the success message: shield info with the count, or the repair dialog
 * with the balance left.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * The store's purchases with flowers that the app's server carries out: a streak repair
 * (PurchaseTabHelper.showRewardAd) and shields (purchaseInGameItem). The item's view is disabled
 * and the loading dialog runs while the server answers; then what was bought, or what went wrong,
 * is shown.
 */
public final class PurchaseResultHandler implements CallbackListener {
    public final StoreFragment fragment;
    public final GcTask task;
    public final Context context;
    public final View itemView;
    // the shields bought (0 for a streak repair)
    public final int count;
    public final int userLevel;
    public final int price;
    public final int balance;
    public final boolean shields;

    // A streak repair.
    public PurchaseResultHandler(StoreFragment fragment, GcTask task, Context context, View itemView, int userLevel, int price, int balance) {
        this.fragment = fragment;
        this.task = task;
        this.context = context;
        this.itemView = itemView;
        this.count = 0;
        this.userLevel = userLevel;
        this.price = price;
        this.balance = balance;
        this.shields = false;
    }

    // Shields.
    public PurchaseResultHandler(StoreFragment fragment, GcTask task, Context context, int count, View itemView, int price, int balance) {
        this.fragment = fragment;
        this.task = task;
        this.context = context;
        this.itemView = itemView;
        this.count = count;
        this.userLevel = 0;
        this.price = price;
        this.balance = balance;
        this.shields = true;
    }

    @Override
    public void onStart() {
        // The view stays disabled while the server works, so the same item can't start a second
        // purchase.
        itemView.setEnabled(false);
        task.show(context);
    }

    @Override
    public void onStop() {
        task.stop();
        itemView.setEnabled(true);
        // Only success clears the store's selected item; the failure path leaves it set.
        fragment.selectedItem = null;
        if (shields) {
            new PopupDialog(context, (byte) 0).showBuyShieldsInfo(context, count, true);
        } else {
            // The balance shown is the one after paying, e.g. a balance of 500 and a price of 200
            // show 300.
            new AlertDialogBuilder().show(context, context.getString(R.string.tagged_store_repair_done_title),
                    context.getString(R.string.tagged_store_repair_done, AppUtils.formatNumber(balance - price, true)));
        }
    }

    @Override
    public void onPermissionsResult(String[] permissions, int requestCode) {
        // On failure no success dialog appears; the view is re-enabled and the failure goes to
        // HintPurchaseHandler.
        task.stop();
        itemView.setEnabled(true);
        HintPurchaseHandler.reportFailure(context, permissions, requestCode);
    }
}
