/*
 * Drives one store purchase through CallbackListener. onStart shows the task's loading dialog.
 * onStop closes it and shows a success dialog with the easy and smart counts. onPermissionsResult
 * closes it and passes the texts and code to reportFailure. Every step checks for a context first,
 * so a detached fragment gets no dialog.
 */
package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * The store's purchase of hints with flowers (PurchaseTabHelper.purchaseInGameItem): the loading
 * dialog runs while the app's server answers; then the hints bought, or what went wrong, are
 * shown.
 */
public final class HintPurchaseHandler implements CallbackListener {
    public final StoreFragment fragment;
    public final GcTask task;
    public final byte type;
    public final StoreItem item;
    public final int balance;

    public HintPurchaseHandler(StoreFragment fragment, GcTask task, byte type, StoreItem item, int balance) {
        this.fragment = fragment;
        this.task = task;
        this.type = type;
        this.item = item;
        this.balance = balance;
    }

    @Override
    public void onStart() {
        Context context = fragment.getContext();
        if (context != null) {
            task.show(context);
        }
    }

    @Override
    public void onStop() {
        task.stop();
        // Cleared before the context check, so the selection is reset even when no dialog can be
        // shown.
        fragment.selectedItem = null;
        Context context = fragment.getContext();
        if (context != null) {
            // Type 6 buys hints of type 1 (easy), the others of type 2 (smart).
            String easy = AppUtils.formatNumber(type == 6 ? item.quantity : 0, true);
            String smart = AppUtils.formatNumber(type == 6 ? 0 : item.quantity, true);
            new AlertDialogBuilder().show(context, context.getString(R.string.store_hints_by_dialog_success_title),
                    context.getString(R.string.store_hints_by_dialog_success_message_buy, easy, smart));
        }
    }

    @Override
    public void onPermissionsResult(String[] permissions, int requestCode) {
        task.stop();
        // reportFailure only shows a dialog, so the loading dialog is stopped here first.
        reportFailure(fragment.getContext(), permissions, requestCode);
    }

    /**
     * What a failed in-game purchase shows: code 1 no connection, 3 too few flowers, 4 the
     * server's error (title and message), any other an unexpected error.
     */
    public static void reportFailure(Context context, String[] texts, int code) {
        if (context == null) {
            return;
        }
        String title;
        String message;
        if (code == 1) {
            title = context.getString(R.string.internet_connection_title);
            message = context.getString(R.string.internet_connection_message);
        } else if (code == 3) {
            title = context.getString(R.string.store_hints_by_dialog_no_flowers_title);
            message = context.getString(R.string.tagged_store_no_flowers);
        } else if (code == 4 && texts != null) {
            title = texts[0];
            message = texts[1];
        } else {
            title = context.getString(R.string.dialog_wrong_title);
            message = context.getString(R.string.promo_code_result_unexpected_error_code);
        }
        new AlertDialogBuilder().show(context, title, message);
    }
}
