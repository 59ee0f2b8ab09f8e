/*
 * Toggles two divider views from the list's scroll room on each scroll callback. Hidden lines use
 * INVISIBLE rather than GONE, so they keep their space and the layout does not shift when they
 * appear. Either line may be null and is then skipped.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the line above a list while it can scroll back up and the line below it while it can
 * scroll further down; each scroll (and each layout) updates them.
 */
public class ScrollDividerListener extends RecyclerView.OnScrollListener {
    public final View topLine;
    public final View bottomLine;
    public final byte kind;

    public ScrollDividerListener(View topLine, View bottomLine, byte kind) {
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (topLine != null) {
            // canScrollVertically(-1) is true once the list has moved away from its top, and (1)
            // is true while content remains below.
            topLine.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottomLine != null) {
            bottomLine.setVisibility(recyclerView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
