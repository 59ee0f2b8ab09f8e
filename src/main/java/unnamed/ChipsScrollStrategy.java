/*
 * Wraps a ChipsLayoutManager with the axis it scrolls on and the visible-view bounds its scrolling
 * reads. anchorStrategy is left for the caller to set.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * How a chips layout scrolls (kind 1 vertically) over its visible views (bounds), and its anchor
 * strategy.
 */
public class ChipsScrollStrategy {
    public final ChipsLayoutManager layoutManager;
    public final ChildBounds bounds;
    public final byte kind;
    public AnchorStrategy anchorStrategy;

    public ChipsScrollStrategy(ChipsLayoutManager layoutManager, ChildBounds bounds, byte kind) {
        this.layoutManager = layoutManager;
        this.bounds = bounds;
        this.kind = kind;
    }

    public boolean canScroll() {
        // Only kind 1 asks about the vertical axis; every other kind asks about the horizontal
        // one.
        return kind == 1 ? layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally();
    }
}
