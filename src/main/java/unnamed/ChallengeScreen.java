/*
 * Keeps the attached activity as a plain Context and shows errors on it. showError may be called
 * from any thread. It moves the work to the UI thread, stops the loading task if there is one, and
 * then shows a dialog. The MainActivity case hands all of that to a DispatchRunnable2 of kind 15.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * A screen that works for its activity: the activity it is attached to, the loading dialog it
 * shows while it waits (gcTask) and its error message.
 */
public class ChallengeScreen extends BaseFragment {
    public Object activity;
    public Object gcTask;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored on attach so that showError can reach the host later. It stays null until the
        // first attach.
        activity = context;
    }

    /**
     * The loading dialog goes and the message shows, on the main thread (it may come from a
     * worker thread).
     */
    public void showError(String message) {
        // Before attach, or when the context is not an Activity, the error is dropped quietly.
        if (!(activity instanceof Activity)) {
            return;
        }
        Activity host = (Activity) activity;
        // A running GcTask on a MainActivity is handled by DispatchRunnable2 kind 15 with the
        // screen, the task and the message.
        if (gcTask instanceof GcTask && activity instanceof com.norvotix.activities.MainActivity) {
            host.runOnUiThread(new DispatchRunnable2(this, gcTask, message, (byte) 15));
            return;
        }
        // Everything below touches views, so it runs on the UI thread even when showError is
        // called from a worker.
        host.runOnUiThread(() -> {
            if (gcTask instanceof GcTask) {
                ((GcTask) gcTask).stop();
            }
            // No dialog is shown on an activity that is already finishing, because it would have
            // no window to show in.
            if (!host.isFinishing()) {
                new AlertDialogBuilder().show(host, host.getString(R.string.dialog_wrong_title), message);
            }
        });
    }
}
