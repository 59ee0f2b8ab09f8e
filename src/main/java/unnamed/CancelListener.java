/*
 * Closes its BaseDialog with close(false) whenever the dialog is cancelled. The same action runs
 * for every value of kind, and the dialog is fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Kind 1: a dialog cancelled by back or a tap outside is closed.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final BaseDialog dialog;
    public final byte kind;

    public CancelListener(BaseDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.close(false);
    }
}
