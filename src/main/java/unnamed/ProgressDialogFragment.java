/*
 * Builds a one-button alert whose message depends on mode. On every dismissal it forwards the
 * event through the holder to its callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvotix.indonesian.R;

/**
 * A dialog screen about the user's progress; mode 1: the day's learning has earned the bonus game.
 * Its listener is told when it closes.
 */
public final class ProgressDialogFragment extends DialogFragment {
    public int mode;
    public ProgressListenerHolder listenerHolder;

    /**
     * Shows the dialog in the screens of fragmentManager under tag.
     */
    public void t(FragmentManager fragmentManager, String tag) {
        // Shows the dialog through the androidx manager that the wrapper keeps in its manager
        // field.
        show(fragmentManager.manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Any mode other than 1 shows the general progress message.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.progress_dialog_title)
                .setMessage(mode == 1 ? R.string.progress_dialog_bonus : R.string.progress_dialog_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Either the holder or its listener may be null, and then closing tells no one. The holder
        // is read at dismissal, so a listener set after the dialog was shown is still told.
        if (listenerHolder != null && listenerHolder.listener != null) {
            listenerHolder.listener.onDialogDismissed();
        }
    }
}
