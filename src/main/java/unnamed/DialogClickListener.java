/*
 * Clears the dialog coordinator's current dialog and board when its popup closes.
 */
package unnamed;

/**
 * Kind 29: the placement result popup of the dialog coordinator (first) closed; it may show its
 * next dialog.
 */
public final class DialogClickListener implements DialogDismissCallback {
    public final Object first;
    public final byte kind;

    public DialogClickListener(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void onDialogDismissed() {
        // The kind is not read: every instance treats first as the coordinator.
        DialogCoordinator coordinator = (DialogCoordinator) first;
        coordinator.currentDialog = null;
        coordinator.board = null;
    }
}
