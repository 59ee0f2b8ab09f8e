/*
 * Builds and shows platform AlertDialogs in three shapes: one OK button, one custom button, or two
 * buttons. Every shape reports its dismissal through the listener field. That field is read when
 * the dialog is dismissed, not when it is shown, so setting it after show still takes effect. The
 * two-button form also keeps its dialog and texts in fields so that they can be reused later.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a title and an OK button. The listener is told when it is dismissed.
 */
public final class AlertDialogBuilder {
    public DialogDismissCallback listener;
    // The task whose dialog closes with this one (DismissCallback).
    public DispatchTask3 dispatchTask;

    public final void setListener(DialogDismissCallback listener) {
        this.listener = listener;
    }

    /**
     * setListener, under the name the promo code results use.
     */
    public final void setOnCloseListener(DialogDismissCallback listener) {
        setListener(listener);
    }

    public final void show(Context context, String title, String message) {
        // OK has no click handler: the dialog closes itself when OK is pressed, and the dismiss
        // listener below is the only report.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // This also runs when the dialog is cancelled with Back, so the listener hears of every
        // way the dialog closes.
        dialog.setOnDismissListener(shown -> {
            if (listener != null) {
                listener.onDialogDismissed();
            }
        });
        dialog.show();
    }

    /**
     * A message with a title and one button; the listener is told when the button is pressed.
     */
    public final void showWithButton(Context context, String title, String message, String buttonText, PopupListener listener) {
        // The parameter listener shadows the field. A press calls its onIdle, and the dismissal
        // that follows reaches the field's listener, so both can be told.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (shown, which) -> listener.onIdle())
                .create();
        dialog.setOnDismissListener(shown -> {
            if (this.listener != null) {
                this.listener.onDialogDismissed();
            }
        });
        dialog.show();
    }

    // What the two-button form shows, kept so that it can be shown again (DailyChallenge's
    // refreshDialog).
    public AlertDialog dialog;
    public Context activity;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;

    /**
     * A message with a title and two buttons that both close it.
     */
    public final void show(Context activity, String title, String message, String positiveText, String negativeText) {
        // The texts are stored before the dialog is built so they are at hand to show it again;
        // each call replaces the previous dialog reference.
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        // Neither button has a handler, so the listener cannot tell which button closed the
        // dialog, only that it closed.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .create();
        dialog.setOnDismissListener(shown -> {
            if (listener != null) {
                listener.onDialogDismissed();
            }
        });
        dialog.show();
    }
}
