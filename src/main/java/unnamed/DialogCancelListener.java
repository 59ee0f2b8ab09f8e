/*
 * One cancel listener that covers several popups. The kind decides how the target is cast and what
 * the cancel means: notify a listener, answer no, or drop the popup's dialog reference.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Kind 0: the notification question (a NotificationEnableDialog) was cancelled, as if answered no;
 * kinds 0, 5, 7 to 10 are also PopupDialog's popups (kind 0 goes by the target).
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final byte kind;

    public DialogCancelListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Kinds not listed (1 to 4, 6, 11 and up) reach the default and must have a
        // NotificationEnableDialog target.
        switch (kind) {
            case 7: {
                // the placement result popup: its listener (the coordinator's DialogClickListener)
                // is told it closed
                PopupDialog popup = (PopupDialog) target;
                ListenerHolder holder = (ListenerHolder) popup.mediaContainer;
                // With no holder or no listener in it, cancelling the popup reports nothing.
                if (holder != null && holder.listener != null) {
                    ((DialogDismissCallback) holder.listener).onDialogDismissed();
                }
                return;
            }
            case 9:
                // the register popup cancelled: as "later"
                DownloadSignInClickListener.answer((PopupDialog) target, false);
                return;
            case 5:
            case 8:
            case 10:
                // the level warning, referral and friends popups: a cancelled popup lets go of
                // its dialog
                ((PopupDialog) target).dialog = null;
                return;
            // Kind 0 is shared. A PopupDialog target only drops its dialog, and any other target
            // is a notification question and is declined.
            case 0:
                if (target instanceof PopupDialog) {
                    ((PopupDialog) target).dialog = null;
                    return;
                }
                // fall through: the notification question
            default:
                ((NotificationEnableDialog) target).decline();
        }
    }
}
