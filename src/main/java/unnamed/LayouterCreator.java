/*
 * Keeps the layout manager and the direction; rowStart works out where a row's first chip begins.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * Makes the layouters of a chips layout's rows in its direction (rtl right to left).
 */
public class LayouterCreator {
    public final ChipsLayoutManager layoutManager;
    public final boolean rtl;

    public LayouterCreator(ChipsLayoutManager layoutManager, boolean rtl) {
        this.layoutManager = layoutManager;
        this.rtl = rtl;
    }

    /**
     * Where a row's first chip starts.
     */
    public int rowStart() {
        // Right to left starts at the inner right edge, and left to right starts at the left
        // padding. Example: width 1080 with right padding 24 gives 1056.
        return rtl ? layoutManager.getWidth() - layoutManager.getPaddingRight() : layoutManager.getPaddingLeft();
    }
}
