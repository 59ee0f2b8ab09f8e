/*
 * Tracks one prompt dialog and the context it last appeared in. refresh closes the dialog if one
 * is showing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A prompt of the session (its "later" button is DispatchTask3 kind 8, which puts the prompt off
 * for ten days): the screen it was last shown on and its dialog.
 */
public class SessionState {
    public Context lastShown;
    public DialogInterface dialog;

    /**
     * The prompt goes for this session.
     */
    public void refresh() {
        if (dialog != null) {
            dialog.dismiss();
            // Dropping the reference makes a second refresh do nothing.
            dialog = null;
        }
    }
}
