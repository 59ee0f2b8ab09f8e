/*
 * Keeps only a weak reference to the activity, so get may return null once the activity has been
 * collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * A panel of the word and phrase session; it knows its session only weakly (activityRef).
 */
public class WpPanelOne {
    public final Reference activityRef;

    public WpPanelOne(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
