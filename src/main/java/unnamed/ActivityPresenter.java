/*
 * attachActivity stores the activity and its host view, then makes the view visible and requests a
 * new layout pass; a null view is only stored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Presents a screen part in an activity's host view.
 */
public class ActivityPresenter {
    public Activity activity;
    public View hostView;

    public void attachActivity(HostActivity2 activity, View hostView) {
        this.activity = activity;
        this.hostView = hostView;
        if (hostView != null) {
            hostView.setVisibility(View.VISIBLE);
            hostView.requestLayout();
        }
    }
}
