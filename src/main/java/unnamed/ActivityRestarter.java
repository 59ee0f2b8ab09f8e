/*
 * A static-only helper that turns off the transition animation for the activity's next start or
 * finish.
 */
package unnamed;

import android.app.Activity;

/**
 * Gets an activity ready to be started again in place of itself: no transition is shown.
 */
public final class ActivityRestarter {
    private ActivityRestarter() {
    }

    public static void prepare(Activity activity) {
        // overridePendingTransition applies to the start or finish just made, so prepare belongs
        // right after startActivity or finish.
        activity.overridePendingTransition(0, 0);
    }
}
