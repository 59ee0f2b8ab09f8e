/*
 * A DialogFragment whose alert text is picked by mode. Every dismissal runs the Runnable held in
 * listenerSlot. show takes a BackStackHolder and passes on its fragment manager.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog screen telling about the session (mode 2: how the screen works); its listener (in the
 * slot) runs when it is dismissed.
 */
public class InfoDialogFragment extends DialogFragment {
    public int mode;
    public CallbackSlot listenerSlot;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Mode 2 picks the screen help text; any other value, including 0, picks the general help.
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(mode == 2 ? com.norvotix.indonesian.R.string.info_dialog_screen_help : com.norvotix.indonesian.R.string.info_dialog_help))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show(BackStackHolder manager, String tag) {
        show(manager.manager, tag);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, by OK or otherwise. A null slot, or a callback that isn't a
        // Runnable, is skipped.
        if (listenerSlot != null && listenerSlot.callback instanceof Runnable) {
            ((Runnable) listenerSlot.callback).run();
        }
    }
}
