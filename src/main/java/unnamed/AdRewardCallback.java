/*
 * Reacts to a purchase flow. onStart shows the loading task while the fragment is attached.
 * onStatus always stops that task, then on status 2 shows a success message with the selected
 * item's quantity.
 */
package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * Kinds 2 and 7: the store's purchase of a product through the billing flow (store items of
 * types 3 and 4, PurchaseTabHelper.showAd). The loading dialog runs while the flow is open; a
 * completed purchase (status 2) shows the flowers it added.
 */
public final class AdRewardCallback implements PurchaseCallback {
    public final StoreFragment fragment;
    public final GcTask task;
    public final byte kind;

    public AdRewardCallback(StoreFragment fragment, GcTask task, byte kind) {
        this.fragment = fragment;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        Context context = fragment.getContext();
        if (context != null) {
            task.show(context);
        }
    }

    @Override
    public void onStatus(int status) {
        // The task is stopped first for every status, so the loading dialog never outlives the
        // flow, whatever the outcome.
        task.stop();
        StoreItem item = fragment.selectedItem;
        Context context = fragment.getContext();
        if (status == 2 && item != null && context != null) {
            // Clearing selectedItem before the dialog means a repeated status 2 finds no item and
            // does not show the message twice; other statuses leave the selection in place.
            fragment.selectedItem = null;
            new AlertDialogBuilder().show(context, context.getString(R.string.store_flowers_by_dialog_success_ti),
                    context.getString(R.string.store_flowers_by_dialog_success_me, AppUtils.formatNumber(item.quantity, true)));
        }
    }
}
