/*
 * Checks the panel on every scroll. clubShown, which it shares with StreakRunnable, makes the fade
 * happen only once.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Follows the scrolling of the streak screen: the first time its club panel comes into view, the
 * panel fades in.
 */
public final class StreakScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final StreakFragment fragment;
    public final View container;

    public StreakScrollListener(StreakFragment fragment, View container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onScrollChanged() {
        if (!fragment.clubShown && container.getLocalVisibleRect(new Rect())) {
            fragment.clubShown = true;
            // Alpha is set to 0 first, so the 300 ms fade starts from invisible even if the panel
            // was already drawn.
            container.setAlpha(0.0f);
            container.animate().alpha(1.0f).setDuration(300L).start();
        }
    }
}
