/*
 * Item click handler for a list dialog: it passes the clicked position to the configured click
 * listener, then dismisses the dialog unless the params ask to keep it open.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams host;
    public final DialogController dialogHolder;

    public DialogItemClickListener(DialogParams params, DialogController controller) {
        this.host = params;
        this.dialogHolder = controller;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        DialogParams params = this.host;
        params.onClickListener.onClick(this.dialogHolder.dialog, i);
        // Dismissal happens after the callback, so the listener runs while the dialog is still
        // showing.
        if (!params.keepDialogOpen) {
            this.dialogHolder.dialog.dismiss();
        }
    }
}
