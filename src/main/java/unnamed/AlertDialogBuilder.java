package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a title and an OK button. The listener is told when it is dismissed.
 */
public final class AlertDialogBuilder {
    public DialogDismissCallback listener;

    public final void setListener(DialogDismissCallback listener) {
        this.listener = listener;
    }

    public final void show(Context context, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(shown -> {
            if (listener != null) {
                listener.onDialogDismissed();
            }
        });
        dialog.show();
    }
}
