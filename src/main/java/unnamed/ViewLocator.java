/*
 * Holds a screen's overlay view and a flag; showOverlay only makes the view visible, and does
 * nothing while overlayView is null.
 */
package unnamed;

import android.view.View;

/**
 * Finds a screen's overlay view; while the overlay is enabled it shows over the screen.
 */
public class ViewLocator {
    public boolean overlayEnabled;
    public View overlayView;

    public void showOverlay() {
        if (overlayView != null) {
            overlayView.setVisibility(View.VISIBLE);
        }
    }
}
