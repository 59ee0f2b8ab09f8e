/*
 * Looks up the club panel under the fragment's root view. When any part of the panel is on screen,
 * it sets clubShown, so StreakScrollListener never fades it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * Kind 1: once the streak screen is laid out, a club panel already in view counts as shown (only
 * one scrolled into view later fades in).
 */
public final class StreakRunnable implements Runnable {
    public final StreakFragment fragment;
    public final byte kind;

    public StreakRunnable(StreakFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        View root = fragment.getView();
        View container = root != null ? root.findViewById(R.id.streakClubContainer) : null;
        // getLocalVisibleRect returns false when no part is visible, so a panel below the fold
        // stays unshown.
        if (container != null && container.getLocalVisibleRect(new Rect())) {
            fragment.clubShown = true;
        }
    }
}
