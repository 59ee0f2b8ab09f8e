package unnamed;

import android.content.DialogInterface;

/**
 * Holds the dialog that a list controls.
 */
public class DialogController {
    public DialogInterface dialog;
}
