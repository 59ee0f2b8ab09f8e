/*
 * Builds and shows an AlertDialog with a confirming and a cancelling button and forwards the press
 * through answer to one ConfirmListener. Texts are either passed straight to a show overload, or
 * first stored by setContent and then shown by show(listener), which rebuilds the dialog from the
 * fields. setup and the 5-text setContent show at once with whatever listener is set. Because
 * answer reads the field only on a press, a listener set right afterwards still gets the answer.
 */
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

    /**
     * Shows the dialog with its icon, texts and answers (cancelText no, confirmText yes); the
     * listener set after it is told the answer.
     */
    public final void setup(int iconRes, String title, String message, String cancelText, String confirmText, boolean cancelable) {
        // The confirming text goes into yesText and the cancelling one into noText; with a null
        // question the message is shown alone.
        setContent(title, message, null, confirmText, cancelText, cancelable, iconRes);
        show(listener);
    }

    // What setContent keeps for show(listener): mode 3 asks with four texts (a title, a message
    // and the two answers), other modes put the question under the message.
    public int mode;
    public String title;
    public String message;
    public String question;
    public String yesText;
    public String noText;
    public boolean cancelable;
    public int iconRes;

    /**
     * The texts of the dialog; question may be null, and an iconRes of -1 shows no icon.
     */
    public final void setContent(String title, String message, String question, String yesText, String noText, boolean cancelable, int iconRes) {
        this.title = title;
        this.message = message;
        this.question = question;
        this.yesText = yesText;
        this.noText = noText;
        this.cancelable = cancelable;
        this.iconRes = iconRes;
    }

    /**
     * Shows the texts of setContent; the listener is told the answer.
     */
    public final void show(ConfirmListener listener) {
        // Each call replaces the listener, so a dialog shown twice answers only the latest one.
        this.listener = listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(mode == 3 || question == null ? message : message + "\n\n" + question)
                .setCancelable(cancelable)
                .setNegativeButton(noText, (dialog, which) -> answer(false))
                .setPositiveButton(yesText, (dialog, which) -> answer(true));
        // Only positive resource ids set an icon, so both -1 and 0 leave the dialog without one.
        if (iconRes > 0) {
            builder.setIcon(iconRes);
        }
        builder.show();
    }

    /**
     * Shows the given texts at once without storing them or touching mode, and answers through the
     * listener already set.
     */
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

    /**
     * The four texts of a question (mode 3), shown at once; the listener may be set afterwards,
     * before an answer.
     */
    public final void setContent(String title, String message, String cancelText, String confirmText, boolean cancelable) {
        // An iconRes of -1 means no icon, and a null question keeps the message alone.
        setContent(title, message, null, confirmText, cancelText, cancelable, -1);
        mode = 3;
        show(listener);
    }

    public final void answer(boolean confirmed) {
        // With no listener set, a press only closes the dialog.
        if (listener != null) {
            listener.onConfirmed(confirmed);
        }
    }

    public final void setOnConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * setContent of the four texts, under the name the picture marks use.
     */
    public final void setTexts(String title, String message, String cancelText, String confirmText, boolean cancelable) {
        setContent(title, message, cancelText, confirmText, cancelable);
    }

    public final void setOnResult(ConfirmListener listener) {
        // setListener, setOnConfirmListener and setOnResult all write the same single listener
        // field.
        setOnConfirmListener(listener);
    }
}
