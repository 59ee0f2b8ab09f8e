/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, library
 * com.beloo.widget:ChipsLayoutManager), which no registry serves. A small working replacement:
 * it lays the RecyclerView's items out in rows, left to right, starting a new row when the next
 * item does not fit, and scrolls vertically when scrolling is enabled. Only the members the app
 * uses are here, under the names its code gives them.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.GravityResolver;
import unnamed.LayoutManagerBuilder;

public class ChipsLayoutManager extends androidx.recyclerview.widget.e {
    /** Row strategies: 1 items at the row start, 2 and 4 spread over the row, 5 and 6 centred. */
    public static final int STRATEGY_DEFAULT = 1;

    /** Vertical gravity of an item in its row when no resolver is set. */
    public int childGravity = Gravity.CENTER_VERTICAL;
    /** Scrolling enabled. */
    public boolean v;
    /** Gives each item's gravity in its row. */
    public GravityResolver u;
    /** Row strategy. */
    public int z = STRATEGY_DEFAULT;
    /** The strategy applies to the last row too. */
    public boolean A;
    /** At most this many items in a row (0: as many as fit). */
    public int maxViewsInRow;

    public int scrollOffset;
    public int contentHeight;

    public static LayoutManagerBuilder S0(Context context) {
        return new LayoutManagerBuilder(new ChipsLayoutManager());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return v;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        ArrayList<View> row = new ArrayList<>();
        ArrayList<Integer> rowPositions = new ArrayList<>();
        int rowWidth = 0;
        // Every item is bound and laid out on each pass, even those far below the viewport. The
        // library's layout manager, by contrast, lays out only the views that show and recycles
        // the rest.
        for (int position = 0; position < count; position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child) + margins(child, true);
            // An item that does not fit closes the current row; a row always takes at least one item.
            if (!row.isEmpty() && (left + rowWidth + width > right || (maxViewsInRow > 0 && row.size() >= maxViewsInRow))) {
                top += layoutRow(row, rowPositions, rowWidth, top, false);
                row.clear();
                rowPositions.clear();
                rowWidth = 0;
            }
            row.add(child);
            rowPositions.add(position);
            rowWidth += width;
        }
        top += layoutRow(row, rowPositions, rowWidth, top, true);
        contentHeight = top + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxOffset) {
            scrollOffset = maxOffset;
        }
        offsetChildrenVertical(-scrollOffset);
    }

    /**
     * Places one row at the given top and returns its height.
     */
    public final int layoutRow(ArrayList<View> row, ArrayList<Integer> positions, int rowWidth, int top, boolean lastRow) {
        int left = getPaddingLeft();
        int space = Math.max(0, getWidth() - getPaddingRight() - left - rowWidth);
        int strategy = (!lastRow || A) ? z : STRATEGY_DEFAULT;
        int x = left;
        int gap = 0;
        if (strategy == 5 || strategy == 6) {
            x += space / 2;
        } else if ((strategy == 2 || strategy == 4) && row.size() > 1) {
            // Strategy 2 spreads the free space as gaps, just like 4. In the library,
            // STRATEGY_FILL_VIEW stretches the views instead.
            gap = space / (row.size() - 1);
        }
        int height = 0;
        for (View child : row) {
            height = Math.max(height, getDecoratedMeasuredHeight(child) + margins(child, false));
        }
        for (int i = 0; i < row.size(); i++) {
            View child = row.get(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            int gravity = u != null ? u.getItemGravity(positions.get(i)) : childGravity;
            int y = top + lp.topMargin;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.CENTER_VERTICAL) {
                y = top + (height - childHeight) / 2;
            } else if (vertical == Gravity.BOTTOM) {
                y = top + height - childHeight - lp.bottomMargin;
            }
            layoutDecorated(child, x + lp.leftMargin, y, x + lp.leftMargin + width, y + childHeight);
            x += width + lp.leftMargin + lp.rightMargin + gap;
        }
        return height;
    }

    public static int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    // The layout's parts as the code reads them (ActionDispatcher2's layout roles): the list it
    // lays out (b), the first and last views shown (q), its measured height (p) and width (n),
    // the rows kept (B) with their log (x) and most rows kept (w), and its anchor bounds (J).
    public RecyclerView b;
    public final unnamed.ChildBounds q = new unnamed.ChildBounds();
    public int p;
    public int n;
    public unnamed.RowState B;
    public unnamed.MessageLogger x = new unnamed.MessageLogger("ChipsLayoutManager");
    public Integer w;
    public unnamed.ChipsCanvas J = q;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        b = view;
        q.layoutManager = this;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        b = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        p = getHeight();
        n = getWidth();
        q.c = getChildCount() > 0 ? getChildAt(0) : null;
        q.d = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        // Width mode and width (m, o), and the leftmost and rightmost views shown.
        m = getWidthMode();
        o = getWidth();
        q.e_2 = null;
        q.f = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (q.e_2 == null || D(child) < D(q.e_2)) {
                q.e_2 = child;
            }
            if (q.f == null || G(child) > G(q.f)) {
                q.f = child;
            }
        }
    }
}
