package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.norvotix.indonesian.R;

/**
 * The daily offer dialog of the main screen, with the countdown (session) that runs while it
 * shows.
 */
public class ChallengeDialogHandler {
    public final Activity activity;
    public final Dialog dialog;
    public OpenGoalListener session;
    // A panel shown over the offer (a PanelHolder), if any: its popup's callbacks are detached
    // when the offer is bought.
    public Object panel;

    /**
     * The dialog is created and given its layout at once, so it exists before its first show.
     */
    public ChallengeDialogHandler(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(R.layout.dialog_offer);
    }

    /**
     * Stops the running countdown, so that filling the dialog again starts a new one.
     */
    public void reset() {
        if (session != null) {
            // The countdown is cancelled and then cleared, so a second reset finds null and does
            // nothing.
            session.cancel();
            session = null;
        }
    }

    /**
     * Closes the dialog (cancel: as the user's cancel, so its cancel listener hears it), its
     * countdown stopped.
     */
    public void close(boolean cancel) {
        // The countdown stops before the dialog goes. A cancel also reaches the dialog's cancel
        // listener; if that is a CancelListener2 of kind 4, its reset then finds no session.
        reset();
        if (cancel) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }
}
