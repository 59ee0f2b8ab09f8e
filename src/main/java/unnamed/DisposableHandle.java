/*
 * refreshDialog closes the popup's open dialog quietly and then asks the popup itself for a fresh
 * one. kind is stored but never read, and target must be a PopupDialog.
 */
package unnamed;

import android.content.Context;

/**
 * Kind 14: the handle of the bonus game or gift popup the dialog coordinator shows; refreshing
 * shows it again.
 */
public final class DisposableHandle implements DialogHolder {
    public final Object target;
    public final byte kind;

    public DisposableHandle(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void refreshDialog() {
        PopupDialog popup = (PopupDialog) target;
        if (popup.dialog != null && popup.dialog.isShowing()) {
            // closed to be shown again, not answered: its listeners are not told
            popup.dialog.setOnDismissListener(null);
            popup.dialog.setOnCancelListener(null);
            popup.dialog.dismiss();
        }
        // A new dialog is shown only while the popup's context is still valid; otherwise the
        // refresh only closes the old one.
        if (AppUtils.isContextValid((Context) popup.context)) {
            popup.showChallengeOrGiftDialog((Context) popup.context);
        }
    }
}
