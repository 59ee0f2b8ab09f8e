/*
 * Adds a fixed position to the weak activity reference WpPanelOne keeps.
 */
package unnamed;

import android.app.Activity;

/**
 * A session panel shown at a position of the session's panels.
 */
public class WpPanelTwo extends WpPanelOne {
    public final int panelPosition;

    public WpPanelTwo(Activity activity, int panelPosition) {
        super(activity);
        this.panelPosition = panelPosition;
    }
}
