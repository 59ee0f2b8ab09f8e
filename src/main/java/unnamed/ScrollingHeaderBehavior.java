/*
 * Extends the app bar behaviour with three helpers. setOffset clamps a requested top offset and
 * applies it. onFlingFinished snaps a bar with snapping enabled to its nearer end through
 * setOffset. The static shouldLift checks the first scrolling sibling. scroller holds the fling
 * that is stepped from outside this class.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An app bar's behaviour while a fling moves it (DispatchRunnable2 12 steps the fling): scroller
 * runs the fling, setOffset moves the bar within its scroll range.
 */
public class ScrollingHeaderBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    /**
     * Moves the bar to offset, kept between its whole scroll range up and 0; returns how far it
     * moved.
     */
    public int setOffset(CoordinatorLayout parent, View header, int offset) {
        int current = getTopAndBottomOffset();
        // Offsets run from -range (fully collapsed) to 0 (fully open); for example, with range
        // 200, offset -350 clamps to -200 and offset 30 clamps to 0.
        int clamped = Math.max(-((AppBarLayout) header).getTotalScrollRange(), Math.min(0, offset));
        if (clamped == current) {
            return 0;
        }
        setTopAndBottomOffset(clamped);
        // The result is positive when the bar moved up: a move from 0 to -120 returns 120.
        return current - clamped;
    }

    /**
     * After a fling, a bar whose first child snaps settles fully open or fully closed, whichever
     * is nearer.
     */
    public void onFlingFinished(CoordinatorLayout parent, AppBarLayout layout) {
        // An empty bar has no first child to read the scroll flags from.
        if (layout.getChildCount() == 0) {
            return;
        }
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) layout.getChildAt(0).getLayoutParams();
        if ((params.getScrollFlags() & AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP) == 0) {
            return;
        }
        int range = layout.getTotalScrollRange();
        // Picks the nearer end. With range 200, offset -80 is under 100, so the bar opens to 0;
        // offset -130 closes it to -200.
        setOffset(parent, layout, -getTopAndBottomOffset() < range / 2 ? 0 : -range);
    }

    /**
     * Whether the bar shows lifted: its first scrolling sibling is scrolled away from the top.
     */
    public static boolean shouldLift(CoordinatorLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only the first scrolling child decides, even if a later one is scrolled.
            if (child instanceof ScrollingView || child instanceof android.widget.AbsListView) {
                return child.canScrollVertically(-1);
            }
        }
        return false;
    }
}
