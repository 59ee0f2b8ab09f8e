/*
 * Shows a single-button AlertDialog and tells a DialogDismissCallback when it closes. show stores
 * the context and texts, builds a fresh dialog each time and keeps it in dialog. showDialog is
 * just another entry point to show.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a title and an OK button (a purchase's result, a failed connection); the
 * listener is told when it closes. It keeps what it shows, so that it can be shown again.
 */
public final class ConnectionDialog {
    public AlertDialog dialog;
    public Context context;
    public String title;
    public String message;
    public DialogDismissCallback listener;

    public void setListener(DialogDismissCallback listener) {
        this.listener = listener;
    }

    public void show(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
        // A null click listener on OK still closes the dialog, and closing it fires the dismiss
        // listener below.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // Dismissal covers OK, the back button and touches outside, so every way of closing
        // reaches the callback. The listener field is read at that moment, so a listener set after
        // show still counts.
        dialog.setOnDismissListener(closed -> {
            if (listener != null) {
                listener.onDialogDismissed();
            }
        });
        dialog.show();
    }

    /**
     * show, under the name the dialog coordinator calls.
     */
    public void showDialog(Context context, String title, String message) {
        show(context, title, message);
    }
}
