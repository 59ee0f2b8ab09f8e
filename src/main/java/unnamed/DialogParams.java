/*
 * Mutable settings of a list dialog's item clicks.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Settings of a list dialog: the item click listener and whether a click keeps the dialog open.
 */
public class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    /**
     * False by default, so unless it is set a click closes the dialog.
     */
    public boolean keepDialogOpen;
}
