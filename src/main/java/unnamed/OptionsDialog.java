/*
 * Shows a yes/no alert with a fixed question and hands the choice to listener as true or false.
 * Either button calls answer. show takes a BackStackHolder and passes on the manager it holds.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvotix.indonesian.R;

/**
 * A yes/no question (mode: which one; each asks for a confirmation); the answer goes to listener.
 */
public class OptionsDialog extends DialogFragment {
    public int mode;
    public ConfirmListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.options_dialog_question)
                .setPositiveButton(R.string.button_yes, (dialog, which) -> answer(true))
                .setNegativeButton(R.string.button_no, (dialog, which) -> answer(false))
                .create();
    }

    public void answer(boolean confirmed) {
        // Without a listener, the answer is dropped.
        if (listener != null) {
            listener.onConfirmed(confirmed);
        }
    }

    public void show(BackStackHolder manager, String tag) {
        show(manager.manager, tag);
    }
}
