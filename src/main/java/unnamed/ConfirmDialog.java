package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A question with a cancelling and a confirming button. The listener is told which was pressed.
 */
public final class ConfirmDialog {
    public final Context context;
    public ConfirmListener listener;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public final void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public final void show(String title, String message, String cancelText, String confirmText, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, (dialog, which) -> answer(false))
                .setPositiveButton(confirmText, (dialog, which) -> answer(true))
                .show();
    }

    /**
     * The question comes under the message; yesText confirms, noText cancels.
     */
    public final void show(String title, String message, String question, String yesText, String noText, boolean cancelable, int iconRes) {
        new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(title)
                .setMessage(message + "\n\n" + question)
                .setCancelable(cancelable)
                .setNegativeButton(noText, (dialog, which) -> answer(false))
                .setPositiveButton(yesText, (dialog, which) -> answer(true))
                .show();
    }

    public final void answer(boolean confirmed) {
        if (listener != null) {
            listener.onConfirmed(confirmed);
        }
    }
}
