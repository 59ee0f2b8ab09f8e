/*
 * Moves the picked courses one after another. start marks a course as moving and has a
 * ProgressRegistry load its old progress; the ProgressListener calls pass the per-course percent
 * to the screen; onStep marks the course moved and starts the next id in pendingIds. inProgress
 * tells whether a run is going, and finished whether the last run ended. The screen's callback is
 * looked up afresh on every call through stateHandler, so it may be absent at any point.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

/**
 * Moves the progress of the earlier app's courses: for each picked course (pendingIds, from
 * currentIndex) the progress of its phrases, as the earlier app kept it in the cloud
 * (v_1/&lt;uid&gt;/phrases/&lt;course&gt; of its database), is merged into the user's progressPhrases by a
 * ProgressRegistry; the course is then moved (status 3). The transfer screen hears of it through
 * stateHandler's callback (TransferCallback).
 */
public final class TransferProgressModel implements ProgressListener {
    public static final String OLD_DATABASE_URL = "https://app-database.example";

    public boolean inProgress;
    public boolean finished;
    public LevelStateHandler stateHandler;
    public ArrayList pendingIds = new ArrayList();
    public int currentIndex;
    public Context context;
    public int courseId;
    public int app;
    public int actionType;

    /**
     * Starts with course; app is the app whose progress moves (3, phrases), actionType 4 reports
     * the percent of each course.
     */
    public void start(Context context, Integer courseId, int app, int actionType) {
        this.context = context;
        this.app = app;
        this.actionType = actionType;
        FirebaseSession user = FirebaseAuth.getInstance().d();
        // Without a signed-in user or a connection nothing is marked or loaded, and the screen is
        // told to reset with state 0.
        if (user == null || !AppPrefs.isOnline(context)) {
            inProgress = false;
            TransferCallback callback = callback();
            if (callback != null) {
                callback.onTransferReset(0);
            }
            return;
        }
        inProgress = true;
        finished = false;
        // courseId is unboxed here, so a null id fails with a NullPointerException once the user
        // and connection checks have passed.
        this.courseId = courseId;
        // The course is marked as moving before loading starts, so it reads as moving while its
        // progress is merged.
        TransferHelper.setCourseStatus(courseId, context, 1);
        DatabaseRef root = DatabaseFactory.getInstance(AppInstances.getDefaultApp(), OLD_DATABASE_URL).child("v_1");
        new ProgressRegistry(context, this).load(SqlFormatter.getUserReference(context, user, root, "phrases", String.valueOf(courseId)),
                app, courseId, actionType, (byte) 1);
    }

    public TransferCallback callback() {
        return stateHandler != null ? (TransferCallback) stateHandler.callback : null;
    }

    @Override
    public void onStart() {
        TransferCallback callback = callback();
        if (callback != null) {
            callback.onItemProgress(0, 100);
        }
    }

    @Override
    public void onTick(int courseId, int progress) {
        TransferCallback callback = callback();
        if (callback != null) {
            callback.onItemProgress(progress, 100);
        }
    }

    @Override
    public void onResult(int app, int count, boolean reverse) {
        TransferCallback callback = callback();
        if (callback != null) {
            // A finished merge shows the current course at full progress.
            callback.onItemProgress(100, 100);
        }
    }

    /**
     * The course's progress is saved: it is moved, and the next picked course follows.
     */
    @Override
    public void onStep(int step) {
        TransferHelper.setCourseStatus(courseId, context, 3);
        // For example, with pendingIds 5 and 9 and currentIndex 0, the first onStep starts course
        // 9; the second finds index 2 not below 2 and ends the run.
        currentIndex++;
        if (currentIndex < pendingIds.size()) {
            start(context, (Integer) pendingIds.get(currentIndex), app, actionType);
            return;
        }
        inProgress = false;
        finished = true;
        TransferCallback callback = callback();
        if (callback != null) {
            callback.onTransferComplete();
        }
    }
}
