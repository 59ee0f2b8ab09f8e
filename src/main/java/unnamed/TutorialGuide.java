/*
 * Posts the guide to the main thread after a delay in milliseconds. When it runs, unless the
 * activity is finishing, it first raises the tutorial count and then runs the task.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The words dashboard's first-run guide. DashboardFragment keeps one while the user has not yet
 * left the Learn tab (its tutorial count, which MenuNavigationTask raises, is 0); showing the
 * guide counts too, so it shows once.
 */
public final class TutorialGuide {

    public final void showDelayed(final Activity activity, final CardFocusTask task, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A finishing activity gets neither the count nor the task, so the count stays
                // where it was.
                if (!activity.isFinishing()) {
                    // Counted before task.run, so the count rises even if the task throws.
                    AppPreferences.incrementTutorialCount(2, activity, -1);
                    task.run();
                }
            }
        }, delay);
    }
}
