/*
 * Main-thread Runnable whose work depends on holder and kind. A SyncFragment holder sends every
 * kind to runOnTransferScreen, which sets the transfer screen's views from
 * progressModel.inProgress. Any other holder is taken as a ColumnHolder for kind 1, and every
 * other kind throws. The transfer work stops quietly when the fragment has no context or view, and
 * each view field is checked for null before use.
 */
package unnamed;

import android.view.View;

/**
 * Work for the main thread; kind picks it. 1: the progress card of a learner without premium
 * (holder its ColumnHolder) stops loading: its scores stay behind the locked overlay.
 */
public final class UiRunnable implements Runnable {
    public final Object holder;
    public final Object data;
    public final byte kind;

    public UiRunnable(Object holder, Object data, byte kind) {
        this.holder = holder;
        this.data = data;
        this.kind = kind;
    }

    // The transfer screen's work (holder the SyncFragment): 0 a transfer started, 1 its list is
    // built, 2 the transfer ended.
    public UiRunnable(SyncFragment fragment, byte kind) {
        // The fragment is both holder and data. The holder's type, not kind, decides where run
        // goes.
        this(fragment, fragment, kind);
    }

    @Override
    public void run() {
        // Tested before the kind switch: for a SyncFragment, kinds 0, 1 and 2 are transfer work,
        // while for other holders kind 1 is the locked card.
        if (holder instanceof SyncFragment) {
            runOnTransferScreen((SyncFragment) holder);
            return;
        }
        switch (kind) {
            case 1: {
                ColumnHolder card = (ColumnHolder) holder;
                card.loadingView.setVisibility(View.GONE);
                card.lockedView.setVisibility(View.VISIBLE);
                return;
            }
            default:
                // Any other kind with a holder that is not a SyncFragment throws, naming the kind.
                throw new IllegalStateException("no work of kind " + kind);
        }
    }

    public final void runOnTransferScreen(SyncFragment fragment) {
        // Without a context or view there is no screen to update, so nothing is done.
        if (fragment.getContext() == null || fragment.getView() == null) {
            return;
        }
        // Read once, so every view below shows the same state.
        boolean inProgress = fragment.progressModel.inProgress;
        switch (kind) {
            case 0:
            case 2:
                // the progress shows while a transfer runs; the picking of rows while none does
                if (fragment.progressContainer != null) {
                    fragment.progressContainer.setVisibility(inProgress ? View.VISIBLE : View.GONE);
                }
                // Only a starting transfer (kind 0) resets the bar to 0; an ending one leaves the
                // bar where it stopped.
                if (fragment.progressBar != null && kind == 0) {
                    fragment.progressBar.setProgress(0);
                }
                if (fragment.transferContentText != null) {
                    fragment.transferContentText.setText(fragment.getResources().getString(inProgress
                            ? com.norvotix.indonesian.R.string.transfer_message_in_progress : com.norvotix.indonesian.R.string.transfer_message));
                }
                if (fragment.transferContentText2 != null) {
                    fragment.transferContentText2.setVisibility(inProgress ? View.GONE : View.VISIBLE);
                }
                if (kind == 2 && fragment.adapter != null) {
                    // the rows take the courses' states as the transfer left them
                    android.database.Cursor cursor = DatabaseOpener.open(fragment.getContext()).rawQuery("Select courseID, status from OldPhrases");
                    // A null cursor skips the row update, but the adapter is still refreshed.
                    if (cursor != null) {
                        // Each table row is matched against every adapter item of type 1 with the
                        // same id. Status 3 gives the synced description and any other status the
                        // not-synced one, and several items with one id are all updated.
                        while (cursor.moveToNext()) {
                            for (Object row : fragment.adapter.items) {
                                TransferItem item = (TransferItem) row;
                                if (item.type == 1 && item.id == cursor.getInt(0)) {
                                    item.setStatus(cursor.getInt(1));
                                    item.description = fragment.getResources().getString(cursor.getInt(1) == 3
                                            ? com.norvotix.indonesian.R.string.transfer_item_description_sync
                                            : com.norvotix.indonesian.R.string.transfer_item_description_not_sync);
                                }
                            }
                        }
                        cursor.close();
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
                // Both branches end with updateTransferButton after the views are set, so the
                // button reflects the same state.
                fragment.updateTransferButton();
                return;
            // Kind 1 and any unknown kind show the course list and refresh its rows.
            case 1:
            default:
                if (fragment.coursesContainer != null) {
                    fragment.coursesContainer.setVisibility(View.VISIBLE);
                }
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.updateTransferButton();
                return;
        }
    }
}
