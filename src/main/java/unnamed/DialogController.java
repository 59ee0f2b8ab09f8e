/*
 * Wraps one dialog reference and closes it by cancelling or dismissing.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Holds the dialog that a list controls.
 */
public class DialogController {
    public DialogInterface dialog;

    /**
     * Closes the dialog, if one is held.
     */
    public void close() {
        dismiss(false);
    }

    /**
     * Closes the dialog: cancelled (its cancel listener told) when cancel is true, else
     * dismissed.
     */
    public void dismiss(boolean cancel) {
        // With no dialog held, both close and dismiss do nothing.
        if (dialog == null) {
            return;
        }
        if (cancel) {
            // On Android, cancel also calls the dialog's cancel listener before dismissing it.
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }
}
