/*
 * Writes one course's status into the Courses table on each call, opening the database every time.
 * INSERT OR REPLACE overwrites a row that conflicts, so the last status set for a course wins.
 */
package unnamed;

import android.content.Context;

/**
 * The download of the user's courses from the cloud (TaggedPair's FetchListener): each course's
 * status as the reconciliation sets it (1 kept here only, 0 from the cloud), whether the download
 * is over (done), the listener told then (a MobileDataDialogListener whose state listener hears
 * enabled).
 */
public final class SelectionSyncTask {
    public final Context context;
    public boolean done;
    public Object dialogListener;
    public boolean enabled;

    public SelectionSyncTask(Context context) {
        this.context = context;
    }

    public void setSelection(int courseId, int status) {
        DatabaseOpener.open(context).execute("INSERT OR REPLACE INTO Courses (LanguageID, status) VALUES (?, ?)", new Object[]{courseId, status});
    }
}
