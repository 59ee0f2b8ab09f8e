/*
 * Keeps a mutable reference to an activity, set at construction and replaceable later.
 */
package unnamed;

import android.app.Activity;

/**
 * A callback bound to its activity.
 */
public class ActivityCallback {
    public Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
