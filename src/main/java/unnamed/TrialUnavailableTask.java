/*
 * Shows a dialog with the trial-unavailable title and message. It skips the dialog when the
 * activity is finishing, so nothing opens on a screen that is closing.
 */
package unnamed;

import android.app.Activity;

import com.norvotix.indonesian.R;

/**
 * Kind 28: tells the user that the free trial can't be had now.
 */
public final class TrialUnavailableTask implements Runnable {
    public final Activity activity;
    public final byte kind;

    public TrialUnavailableTask(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            new AlertDialogBuilder().show(activity, activity.getString(R.string.trial_unavailable_title),
                    activity.getString(R.string.trial_unavailable_message));
        }
    }
}
