/*
 * Handles a release on the transfer screen's select-all box. The new value is the opposite of the
 * box's current checked state, and pickAll gives it to every row whose status is 0. It then
 * redraws the list and updates the transfer button.
 */
package unnamed;

import android.view.View;

/**
 * Kind 22: a tap on the transfer screen's "all" row: the box turns over, and every row still
 * waiting is picked or unpicked with it.
 */
public final class ContainerClickListener implements TouchListener {
    public final SyncFragment fragment;
    public final byte kind;

    public ContainerClickListener(SyncFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        // Without a box there is no state to turn over, so nothing changes.
        if (fragment.checkBox != null) {
            pickAll(fragment, !fragment.checkBox.isChecked());
        }
    }

    public static void pickAll(SyncFragment fragment, boolean checked) {
        // Without an adapter there are no rows, and the transfer button is not updated either.
        if (fragment.adapter == null) {
            return;
        }
        for (Object row : fragment.adapter.items) {
            TransferItem item = (TransferItem) row;
            // Rows of any status other than 0 keep their checked value.
            if (item.status == 0) {
                item.checked = checked;
            }
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.updateTransferButton();
    }
}
