/*
 * A dismiss listener chosen by kind. Only kind 1 has an action, and any other kind is rejected
 * when the dialog goes.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Told when a dialog goes; kind picks the role. 1: the invite dialog of a popup: the popup's
 * listener holder lets go of its listener.
 */
public final class DialogDismissAction implements DialogInterface.OnDismissListener {
    public final Object target;
    public final byte kind;

    public DialogDismissAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 1: {
                // The target must be a PopupDialog whose media container, if set, is a
                // ClickListenerHolder.
                ClickListenerHolder holder = (ClickListenerHolder) ((PopupDialog) target).mediaContainer;
                if (holder != null) {
                    holder.listener = null;
                }
                return;
            }
            default:
                // Any kind other than 1 throws, with the kind in the message.
                throw new IllegalStateException("no dismiss action of kind " + kind);
        }
    }
}
