/*
 * Reads and writes transfer states. The flowers' state lives in the languages preferences and each
 * course's state in the OldPhrases table; getFlowersState maps the stored value to the one the
 * screen should show.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The state of what the transfer screen moves from the earlier app: each course's in the user's
 * OldPhrases rows, the flowers' as "flowers_transfer_state" (0 waiting, 1 moving, 2 left out, 3
 * moved).
 */
public final class TransferHelper {
    public final byte kind;

    public TransferHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * The flowers' state as the screen shows it: outside a transfer, moving and left out show as
     * waiting; during one, all but moved and moving show as left out.
     */
    public static int getFlowersState(Context context, boolean inProgress) {
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
        // Missing preferences read as 0, waiting.
        int state = prefs != null ? prefs.getInt("flowers_transfer_state", 0) : 0;
        if (!inProgress) {
            // For example, a stored 1 outside a transfer shows as 0, and a stored 3 stays 3.
            return state == 1 || state == 2 ? 0 : state;
        }
        // For example, during a transfer a stored 0 shows as 2, while 1 and 3 stay as they are.
        return state != 3 && state != 1 ? 2 : state;
    }

    public static void setFlowersState(Context context, int state) {
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
        if (prefs != null) {
            prefs.edit().putInt("flowers_transfer_state", state).apply();
        }
    }

    public static void setCourseStatus(int courseId, Context context, int status) {
        // Every OldPhrases row of the course gets the status, since the update matches on courseID
        // alone.
        DatabaseOpener.open(context).execute("update OldPhrases set status = ? where courseID = ?", new Object[]{status, courseId});
    }

    /**
     * A course is picked to move: it is given status (1, moving).
     */
    public static void startTransfer(int courseId, Context context, int status) {
        // The status is written as given; nothing here forces it to 1.
        setCourseStatus(courseId, context, status);
    }
}
