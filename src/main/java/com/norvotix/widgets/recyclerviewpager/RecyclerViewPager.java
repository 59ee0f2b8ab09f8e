/*
 * Moves a RecyclerView to a page by adapter position and reports page changes. currentPosition is
 * the state the methods share. showPosition sets it quietly and setLayoutManager replays it when a
 * manager arrives. moveToPosition sets it, scrolls, then tells each OnPageChangedListener the old
 * and new positions.
 */
package com.norvotix.widgets.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView that shows one page at a time and tells its listeners when the page changes.
 */
public class RecyclerViewPager extends RecyclerView {
    public interface OnPageChangedListener {
        void onPageChanged(int oldPosition, int newPosition);
    }

    /**
     * Null until a caller fills it; moveToPosition then notifies no one.
     */
    public ArrayList<OnPageChangedListener> onPageChangedListeners;
    public int currentPosition;

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the page without telling the listeners; kept until a layout manager is set.
     */
    public final void showPosition(int position) {
        currentPosition = position;
        if (getLayoutManager() != null) {
            // Without a layout manager there is nothing to scroll, so the position waits in
            // currentPosition until setLayoutManager is called.
            scrollToPosition(position);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout != null) {
            // Replays the page kept by showPosition or moveToPosition; clearing the manager with
            // null keeps currentPosition.
            scrollToPosition(currentPosition);
        }
    }

    /**
     * Moves to the page and tells the listeners. A suppressed layout is lifted for the move and
     * suppressed again after the layout that shows the page.
     */
    public final void moveToPosition(int position) {
        int oldPosition = currentPosition;
        currentPosition = position;
        if (isLayoutSuppressed()) {
            // Scrolling needs a layout pass, so suppression is lifted for the jump and the posted
            // call restores it after that pass.
            suppressLayout(false);
            scrollToPosition(position);
            post(() -> suppressLayout(true));
        } else {
            scrollToPosition(position);
        }
        if (onPageChangedListeners != null) {
            // Iterating over a copy lets a listener add or remove listeners during the call; even
            // a move to the same page is reported, as (3, 3).
            for (OnPageChangedListener listener : new ArrayList<>(onPageChangedListeners)) {
                listener.onPageChanged(oldPosition, position);
            }
        }
    }
}
