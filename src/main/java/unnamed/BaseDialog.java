/*
 * Holds one Dialog built from a layout and guards show and close, so both do nothing before
 * initDialog and when the dialog is already in the wanted state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * A dialog of the app made from a layout: set up with initDialog, shown with show, closed with
 * close.
 */
public class BaseDialog {
    public Dialog dialog;

    /**
     * Makes the dialog from the layout, in the theme (0 the context's own), without a title.
     */
    public void initDialog(int layoutId, Context context, int theme) {
        dialog = theme == 0 ? new Dialog(context) : new Dialog(context, theme);
        // The no-title feature has to be requested before setContentView, which Android otherwise
        // refuses.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
    }

    public void show() {
        // Calling show twice shows the dialog once.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Closes the dialog: cancelled (its cancel listener told) when cancel is true, else dismissed.
     */
    public void close(boolean cancel) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        if (cancel) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }

    // Whether back or a tap outside closes the dialog (attachDialog applies it).
    public boolean cancelable = true;
    // The colour resource behind the dialog's content (initDialogWithBackground); 0 for none.
    public int backgroundColorRes;

    /**
     * initDialog, with the window's background the colour backgroundColorRes.
     */
    public void initDialogWithBackground(int layoutId, Context context, int theme) {
        initDialog(layoutId, context, theme);
        // backgroundColorRes must be set before this call; 0, or a window that is missing, keeps
        // the theme's background.
        if (backgroundColorRes != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getColor(backgroundColorRes)));
        }
    }

    /**
     * Shows the dialog, closable by back or a tap outside only when cancelable.
     */
    public void attachDialog() {
        if (dialog == null) {
            return;
        }
        // cancelable is read now, so a later change does not reach a dialog already shown; before
        // initDialog nothing happens.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        show();
    }

    // The holder of the listener told how the dialog was answered.
    public Object listenerHolder;

    /**
     * initDialog, under the name some dialogs use.
     */
    public void inflate(int layoutId, Context context, int theme) {
        initDialog(layoutId, context, theme);
    }
}
