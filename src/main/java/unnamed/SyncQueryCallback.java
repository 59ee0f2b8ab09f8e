/*
 * Stores each cloud course status from the query in preferences and moves the stored "cs"
 * timestamp up to the newest edit time seen. It then marks the sync state finished and notifies
 * it. context, since and state must be set before a snapshot arrives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Kind 0: the courses the user took up, as the cloud has them (is/cs, "&lt;course&gt;" with "st" 1 and
 * "ed") since the last sync: each is kept ("course_status_&lt;db&gt;_&lt;course&gt;"), the latest edit time
 * too ("cs"); then the download has ended and its listener hears whether it is ready.
 */
public final class SyncQueryCallback implements SnapshotListener {
    public final byte kind;
    public Context context;
    public long since;
    public SyncState state;

    public SyncQueryCallback(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        if (AppPrefs.isContextValid(context)) {
            // Starting at since means an older edit never moves the timestamp back: since 100 with
            // edits at 90 and 150 stores 150.
            long latest = since;
            SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
            String userDb = AppPreferences.getCurrentUserDb(context);
            for (RemoteSnapshot course : snapshot.getChildren()) {
                Object status = course.child("st").getValue();
                // Missing or non-numeric statuses are skipped.
                if (status instanceof Number && prefs != null) {
                    prefs.edit().putInt("course_status_" + userDb + "_" + course.key, ((Number) status).intValue()).apply();
                }
                if (course.child("ed").getValue() instanceof Number) {
                    latest = Math.max(latest, ((Number) course.child("ed").getValue()).longValue());
                }
            }
            AppPreferences.setCnlTimestamp(latest, context, "cs");
        }
        // Runs even when the context is invalid, so the state always hears that the download
        // ended.
        state.finished = true;
        state.notifyState(state.ready);
    }
}
