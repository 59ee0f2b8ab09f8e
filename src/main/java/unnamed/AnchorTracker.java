/*
 * Keeps the anchor of a chips layout in the anchorPosition and anchorOffset fields inherited from
 * TableLayoutSpec. update recomputes both from the first attached child whenever it is called.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * The anchor of a chips layout: the first visible item and its offset, kept across layouts; kind 1
 * the rows run left to right.
 */
public class AnchorTracker extends TableLayoutSpec {
    public ChipsLayoutManager layoutManager;
    public final Object bounds;
    public final byte kind;

    public AnchorTracker(ChipsLayoutManager layoutManager, Object bounds, ChipsLayoutManager owner, byte kind) {
        this.layoutManager = layoutManager;
        this.bounds = bounds;
        this.kind = kind;
    }

    /**
     * Takes the first child shown as the anchor.
     */
    public void update() {
        // With no children the anchor resets to position -1 and offset 0, which marks that there
        // is no anchor.
        android.view.View first = layoutManager.getChildCount() > 0 ? layoutManager.getChildAt(0) : null;
        anchorPosition = first != null ? layoutManager.getPosition(first) : -1;
        // getTop is the child's top edge relative to its parent, so only the vertical placement is
        // recorded.
        anchorOffset = first != null ? first.getTop() : 0;
    }
}
