/*
 * Holds the session weakly, so reading it may give null once the activity is gone.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * Finds a words-and-phrases session's views for a panel of it (activityRef the session).
 */
public class WpViewLocator {
    public final WeakReference activityRef;

    public WpViewLocator(android.app.Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
