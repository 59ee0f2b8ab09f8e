/*
 * Clears the coordinator's dialog state when a dialog closes.
 */
package unnamed;

/**
 * Kind 0: the purchase message of the dialog coordinator (first) closed; it may show its next
 * dialog.
 */
public final class PurchaseDialogListener implements DialogDismissCallback {
    public final Object first;
    public final byte kind;

    public PurchaseDialogListener(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void onDialogDismissed() {
        // first must be a DialogCoordinator; kind does not change what this does.
        DialogCoordinator coordinator = (DialogCoordinator) first;
        // Both are cleared, so the coordinator sees no dialog open.
        coordinator.currentDialog = null;
        coordinator.purchaseResultDialog = null;
    }
}
