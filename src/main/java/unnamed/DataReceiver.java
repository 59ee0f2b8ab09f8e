/*
 * A global layout listener that removes itself on its first callback, so its body runs once. If
 * animate is set and the activity has a toolbar, the toolbar starts shifted up by its own height
 * and slides to rest over 300 ms.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.norvotix.activities.baseGames.AbstractActivity;

/**
 * Waits for a new game toolbar's first layout, then (with animate) slides it in from above.
 */
public final class DataReceiver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ToolbarUpdater updater;
    public final boolean animate;

    public DataReceiver(ToolbarUpdater updater, boolean animate) {
        this.updater = updater;
        this.animate = animate;
    }

    @Override
    public final void onGlobalLayout() {
        AbstractActivity activity = (AbstractActivity) updater.target;
        // Removed before anything else, so later layout passes do not run this again.
        activity.toolbarContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (animate && activity.toolbar != null) {
            // The height is known only after layout, which is why this waits for the callback. For
            // example, a 56-pixel toolbar starts at -56 and animates to 0.
            activity.toolbar.setTranslationY(-activity.toolbar.getHeight());
            activity.toolbar.animate().translationY(0f).setDuration(300L).start();
        }
    }
}
