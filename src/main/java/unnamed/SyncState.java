/*
 * Saves course and trial ids read from the cloud into local preferences, uploads the local course
 * id under the signed-in user, and passes a flag on to a listener. The static apply methods need
 * no instance. An instance carries the weak context, the listener and the two flags of one
 * download. notifyState reaches its target only through the MobileDataDialogListener stored in
 * listener.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * A download of the user's data from the cloud: its context, the listener told when it ends
 * (MobileDataDialogListener of kind 29, whose stateListener hears whether the user's course and
 * trial are known, ready), and whether it ended (finished).
 */
public class SyncState {
    /**
     * Weak, so a download still in flight does not keep a closed screen's context alive.
     */
    public final WeakReference contextRef;
    public Object listener;
    public boolean finished;
    public boolean ready;

    public SyncState(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * The course the user learns, as the cloud has it ("is/cc/ac"); -1 means none.
     */
    public static void applyAccountId(Context context, int courseId) {
        // Only positive ids are saved, so both 0 and -1 leave the stored course as it was.
        if (courseId > 0 && AppPrefs.isContextValid(context)) {
            AppPreferences.setCurrentCourseCode(context, courseId);
        }
    }

    /**
     * The user's trial, as the cloud has it ("is/cc/tr"); -1 means none.
     */
    public static void applyTrialId(Context context, int trialId) {
        // Here only -1 is skipped, so 0 is saved as a trial id.
        if (trialId != -1 && AppPrefs.isContextValid(context)) {
            AppPreferences.setTrialId(context, trialId);
        }
    }

    /**
     * Uploads the course the user learns here as theirs ("is/cc/ac").
     */
    public void saveAccountCode(Context context, int courseId) {
        AuthUser user = com.google.firebase.auth.FirebaseAuth.getInstance().d();
        if (user == null || !AppPrefs.isContextValid(context)) {
            return;
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("/ac/id/", courseId);
        data.put("/ac/ed/", FirestoreValues.EMPTY_MAP);
        SqlFormatter.userRef(context, user, FirestoreClient.getInstance().collection("v1").child("users"), "is", "cc").setData(data);
    }

    /**
     * Tells the listener's state listener whether the user's course and trial are known.
     */
    public void notifyState(boolean enabled) {
        // listener must be null or a MobileDataDialogListener; when it or its state listener is
        // null, nobody is told.
        MobileDataDialogListener dialogListener = (MobileDataDialogListener) listener;
        if (dialogListener != null) {
            StateListener stateListener = (StateListener) dialogListener.stateListener;
            if (stateListener != null) {
                stateListener.onEnabledChanged(enabled);
            }
        }
    }
}
