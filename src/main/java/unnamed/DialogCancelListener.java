package unnamed;

import android.content.DialogInterface;

/**
 * Kind 0: the notification question (a NotificationEnableDialog) was cancelled, as if answered no.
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
        switch (kind) {
            case 0:
            default:
                ((NotificationEnableDialog) target).decline();
        }
    }
}
