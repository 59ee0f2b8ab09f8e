/*
 * The dialog must be a Dialog, since its context is read through the cast to reset the rate
 * prompt.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The rate popup was cancelled: the app asks again later.
 */
public final class RateCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface dialog) {
        AppPreferences.resetRatePrompt(((Dialog) dialog).getContext());
    }
}
