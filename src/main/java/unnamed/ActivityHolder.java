/*
 * A mutable activity reference, given at construction, for code that acts on it afterwards.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds an activity for a step that acts on it later.
 */
public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
