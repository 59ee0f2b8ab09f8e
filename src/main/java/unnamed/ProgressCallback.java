/*
 * A dismiss callback that frees the coordinator's slot for its progress dialog.
 */
package unnamed;

import android.content.Context;

/**
 * The progress dialog of the dialog coordinator closed; it may show its next dialog.
 */
public final class ProgressCallback implements DialogDismissCallback {
    public final DialogCoordinator coordinator;
    public final Context context;

    public ProgressCallback(DialogCoordinator coordinator, Context context) {
        this.coordinator = coordinator;
        this.context = context;
    }

    @Override
    public void onDialogDismissed() {
        // Both references are cleared, so neither still points at the dialog that closed.
        coordinator.currentDialog = null;
        coordinator.rawProgressDialog = null;
    }
}
