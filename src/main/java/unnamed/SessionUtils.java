/*
 * Refreshes the ConnectionDialog held as target: a dialog on screen is closed and then shown again
 * with the saved title and message.
 */
package unnamed;

/**
 * Kind 29: the handle of a message the dialog coordinator shows (a ConnectionDialog); refreshing
 * shows it again with the same texts.
 */
public final class SessionUtils implements DialogHolder {
    public final Object target;
    public final byte kind;

    public SessionUtils(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void refreshDialog() {
        // The cast happens whatever the kind is, so target must be a ConnectionDialog.
        ConnectionDialog message = (ConnectionDialog) target;
        if (message.dialog != null && message.dialog.isShowing()) {
            // the listener is kept for the new dialog, not told of this close
            DialogDismissCallback listener = message.listener;
            message.listener = null;
            message.dialog.dismiss();
            message.listener = listener;
        }
        // Showing again needs a valid context; without one, the message only closes.
        if (AppUtils.isContextValid(message.context)) {
            message.show(message.context, message.title, message.message);
        }
    }
}
