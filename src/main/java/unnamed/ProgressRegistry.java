/*
 * load tells the listener that loading started and hands the read to a loader callback. That
 * callback reports percents through reportProgress and stored batches through onSaved. task holds
 * the running save task, and onSaved clears it. The context is weak, so a save task finds none
 * once it is collected. expirationFor turns a review cycle into a due time.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads progress from the cloud into the user's databases, one save task at a time, and tells
 * its listener how far it got.
 */
public class ProgressRegistry {
    // The review of a word comes back after these days, by its cycle (1 to 5).
    public static final int[] REVIEW_DAYS = {1, 3, 7, 14, 30};

    public WeakReference contextRef;
    public ProgressSaveTask task;
    public ProgressListener listener;

    public ProgressRegistry() {
    }

    public ProgressRegistry(Context context, ProgressListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    /**
     * Reads the progress at ref: per-word entries (mode 1) of app languageId and course gameType,
     * or the course progress entries (mode 0).
     */
    public void load(GcTask ref, int languageId, int gameType, int actionType, byte mode) {
        if (listener != null) {
            listener.onStart();
        }
        ref.get(new RegistryLoaderCallback(this, languageId, gameType, actionType, mode));
    }

    /**
     * A load's percent so far.
     */
    public void reportProgress(int step, int courseId, int percent) {
        if (listener != null) {
            listener.onTick(courseId, percent);
        }
    }

    /**
     * A save task stored its items: per-word items of app in course, or course progress items.
     */
    public void onSaved(int app, int courseId, int actionType, ArrayList items) {
        // task is cleared before the listener runs, so no save counts as running.
        task = null;
        if (listener != null) {
            // The count is the batch size, not how many rows were stored; reverse is always false
            // here.
            listener.onResult(app, items.size(), false);
            listener.onStep(app);
        }
    }

    /**
     * When a word of this review cycle, answered right at time, is due again.
     */
    public static long expirationFor(int cycle, long time) {
        // Cycles out of range are clamped: 0 or less gives 1 day, above 5 gives 30. Cycle 3 gives
        // index 2, which is 7 days.
        int days = REVIEW_DAYS[Math.max(0, Math.min(cycle, REVIEW_DAYS.length) - 1)];
        // Example: cycle 2 adds 3 days of DAY_MILLIS to time.
        return time + days * AppUtils.DAY_MILLIS;
    }
}
