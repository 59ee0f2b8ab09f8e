/*
 * Adds nothing to WpPanelTwo; it passes the activity and position straight up.
 */
package unnamed;

import android.app.Activity;

/**
 * A second kind of session panel shown at a position of the session's panels.
 */
public final class WpPanelThree extends WpPanelTwo {
    public WpPanelThree(Activity activity, int panelPosition) {
        super(activity, panelPosition);
    }
}
