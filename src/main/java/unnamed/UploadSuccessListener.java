/*
 * Runs after a write of challenge progress to the cloud database succeeds. It marks the matching
 * local row as synced and records when that happened.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The challenge progress of a user and course reached the cloud database: the local row counts
 * as synced, and the time of the change is kept so that the next sync fetches only newer changes.
 */
public final class UploadSuccessListener implements OnSuccessListener {
    public final DailyChallenge challenge;
    public final FirebaseFirestore firestore;
    public final String userId;
    public final int courseId;
    public final Context context;

    public UploadSuccessListener(DailyChallenge challenge, FirebaseFirestore firestore, String userId, int courseId, Context context) {
        this.challenge = challenge;
        this.firestore = firestore;
        this.userId = userId;
        this.courseId = courseId;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is ignored; success alone triggers the update.
        ContentValues values = new ContentValues();
        values.put("sync", 1);
        // Rows are matched by user id and course id, passed as strings in that order.
        DatabaseHelper.getInstance(context).updateProgress(values, new String[]{userId, String.valueOf(courseId)});
        // The time is taken after the local update call returns, from the app's clock.
        AppPreferences.setChallengeLastChanges(courseId, AppPrefs.getNowMillis(), context);
    }
}
