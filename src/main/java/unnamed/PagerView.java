/*
 * Scrolls a horizontal row of page-wide children to a chosen page once the content is wider than
 * the view itself.
 */
package unnamed;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * A row of pages that scrolls to the page asked for once it can (pendingScroll); scrollState 0
 * still, 2 settling.
 */
public class PagerView extends HorizontalScrollView {
    public boolean pendingScroll;
    public int scrollState;
    public int targetPage;

    public PagerView(Context context) {
        super(context);
    }

    public boolean canScroll() {
        return getChildCount() > 0 && getChildAt(0).getWidth() > getWidth();
    }

    public void updateScroll() {
        // Page n starts at n view widths. For a 300 px wide view, page 2 starts at x 600.
        smoothScrollTo(targetPage * getWidth(), 0);
    }
}
