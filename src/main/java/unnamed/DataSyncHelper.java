/*
 * Extends SyncState, whose contextRef, listener, finished and notifyState carry a sync with the
 * user tree under v1/users. start checks for a signed-in user, signals the start to the dialog's
 * state listener, and hands the read of the user's course and trial entry to ConfigResponseHandler
 * together with the locally stored timestamps. runSync walks the local progress tables of one
 * course. It builds one map of slash-separated field paths per table, writes that map, and clears
 * each row's pending timestamp only after the write succeeds.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The download of a signed-in user's data (start), and the upload of the progress of the words
 * and phrases changed here (runSync).
 */
public final class DataSyncHelper extends SyncState {
    public DataSyncHelper(Context context) {
        super(context);
    }

    /**
     * Reads the user's course and trial (is/cc), which ConfigResponseHandler reconciles before it
     * reads the courses taken up (is/cs). In mode 1 the course chosen here replaces the cloud's.
     */
    public void start(int mode) {
        Context context = (Context) contextRef.get();
        // listener may be null, so every use below checks it first.
        MobileDataDialogListener dialogListener = (MobileDataDialogListener) listener;
        // the frame state of the sign-in hears how the download ends
        if (dialogListener != null && dialogListener.stateListener == null) {
            dialogListener.stateListener = dialogListener.frameState;
        }
        AuthUser user = com.google.firebase.auth.FirebaseAuth.getInstance().d();
        // No request is made in this case; finished is set before notifyState(false) reports the
        // failure.
        if (!AppPrefs.isContextValid(context) || user == null) {
            finished = true;
            notifyState(false);
            return;
        }
        // Cleared only once a request is about to go out; ConfigResponseHandler receives this
        // helper and carries the run on from here.
        finished = false;
        if (dialogListener != null && dialogListener.stateListener != null) {
            ((StateListener) dialogListener.stateListener).onStart();
        }
        // -1 means no override. For example, mode 1 with the app's language 5 passes 5, while any
        // other mode passes -1.
        int overrideAccountId = mode == 1 ? AppPrefs.getLanguageId(context) : -1;
        // The timestamps stored under "ac" and "tr" are read now and travel with the handler, so
        // they are at hand when the reply arrives.
        SqlFormatter.userRef(context, user, FirestoreClient.getInstance().collection("v1").child("users"), "is", "cc")
                .get(new ConfigResponseHandler(this, mode, overrideAccountId,
                        AppPreferences.getCnlTimestamp(context, "ac"), AppPreferences.getCnlTimestamp(context, "tr")));
    }

    /**
     * Uploads each word (app 2) and phrase (app 3) of the course with changes not yet uploaded
     * (its timestamp bits) to wp/&lt;app&gt;/&lt;course&gt;/&lt;id&gt;: the games played ("cg"), the
     * known state ("kn"), the learned day ("ld") and the review cycle ("pa"); once written, the
     * rows count as uploaded.
     */
    public void runSync(Context context, int courseId) {
        AuthUser user = com.google.firebase.auth.FirebaseAuth.getInstance().d();
        // Returns quietly when signed out; nothing is marked uploaded, so changed rows wait for a
        // later run.
        if (user == null || !AppPrefs.isSignedIn(context)) {
            return;
        }
        // One database instance serves both tables and the success callbacks that run later.
        DatabaseOpener database = DatabaseOpener.open(context);
        // app 2 reads progressWords and app 3 reads progressPhrases; each table gets its own map
        // and its own write.
        for (int app = 2; app <= 3; app++) {
            String table = app == 2 ? "progressWords" : "progressPhrases";
            // Only rows with a nonzero timestamp are pending. The column order matters, because
            // the reads below use indexes 0 to 8.
            Cursor cursor = database.rawQuery("Select p_WP_ID, gamesPlayedStatus, isKnow, knowEd, learnedDay, activityState, activityCycle, activityCorrectAnswerDate, timestamp from "
                    + table + " where languageID = ? and timestamp != 0", new String[]{String.valueOf(courseId)});
            if (cursor == null) {
                continue;
            }
            // Keys are paths relative to the course document; for example, word 42 yields
            // "/42/kn/hd/".
            HashMap<String, Object> data = new HashMap<String, Object>();
            ArrayList<Object[]> uploadedRows = new ArrayList<Object[]>();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String entry = "/" + id + "/";
                for (int gameId : AppPrefs.allGameIds(app)) {
                    // gamesPlayedStatus is a bit set. Each game whose bit is set gets cg/<gameId>/
                    // = 1, and games whose bit is clear are left out rather than written as 0.
                    if ((cursor.getInt(1) & AppPrefs.gameBit(app, gameId)) != 0) {
                        data.put(entry + "cg/" + gameId + "/", 1);
                    }
                }
                data.put(entry + "kn/hd/", cursor.getInt(2));
                data.put(entry + "kn/ed/", cursor.getLong(3));
                // learnedDay is written only when positive, so rows without a learned day leave
                // that field out of the map.
                if (cursor.getLong(4) > 0) {
                    data.put(entry + "ld/", cursor.getLong(4));
                }
                // A zero or negative cycle skips state, cycle and date together; the state column
                // is not checked on its own.
                if (cursor.getInt(6) > 0) {
                    data.put(entry + "pa/st/", cursor.getInt(5));
                    data.put(entry + "pa/cy/", cursor.getInt(6));
                    data.put(entry + "pa/ed/", cursor.getLong(7));
                }
                data.put(entry + "ed/", FirestoreValues.EMPTY_MAP);
                // Records course, id and timestamp as read, in the order of the three ?
                // placeholders of the later update.
                uploadedRows.add(new Object[]{courseId, id, cursor.getLong(8)});
            }
            // Closed before the upload, since the rows are already copied into data and
            // uploadedRows.
            cursor.close();
            // A table with no pending rows makes no write.
            if (uploadedRows.isEmpty()) {
                continue;
            }
            // The failure path has no listener, so on a failed write no timestamp is cleared and
            // the rows stay pending.
            SqlFormatter.userRef(context, user, FirestoreClient.getInstance().collection("v1").child("users"), "wp", String.valueOf(app))
                    .child(String.valueOf(courseId)).setData(data)
                    .addOnSuccessListener(result -> {
                        // Only the rows still as they were sent: a change made meanwhile stays to upload.
                        for (Object[] row : uploadedRows) {
                            // For example, a row sent with timestamp 100 but changed to 150
                            // meanwhile no longer matches, and it keeps its timestamp.
                            database.execute("update " + table + " set timestamp = 0 where languageID = ? and p_WP_ID = ? and timestamp = ?", row);
                        }
                    });
        }
    }
}
