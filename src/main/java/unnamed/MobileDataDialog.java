/*
 * Shows a yes/no AlertDialog and relays the button pressed to a ConfirmListener. Each setup call
 * builds and shows a new dialog, replacing the one held in dialog. Both buttons go through answer,
 * which reads listener at click time, so setListener may run before or after setup. A click with
 * no listener set is dropped.
 */
package unnamed;

import android.content.Context;

/**
 * The question asked before media is downloaded over mobile data (the dialog coordinator keeps
 * it as its report dialog).
 */
public final class MobileDataDialog {
    public final Context context;

    public MobileDataDialog(Context context) {
        this.context = context;
    }

    // The question shown (setup) and who is told the answer.
    public ConfirmListener listener;
    public androidx.appcompat.app.AlertDialog dialog;

    /**
     * Shows the question with its two buttons: confirm tells the listener yes, cancel no.
     */
    public void setup(String title, String message, String cancelText, String confirmText, boolean cancelable) {
        dialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, (d, which) -> answer(false))
                .setPositiveButton(confirmText, (d, which) -> answer(true))
                .create();
        dialog.show();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void answer(boolean confirmed) {
        if (listener != null) {
            listener.onConfirmed(confirmed);
        }
    }
}
