/*
 * Hit-tests the laid-out children of a chips layout manager to map a touch to an adapter position;
 * the first matching child in child order wins.
 */
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

/**
 * Finds the item under a touch in a chips layout; kind 1 the rows run left to right.
 */
public class TouchHelper {
    public final ChipsLayoutManager layoutManager;
    public final byte kind;

    public TouchHelper(ChipsLayoutManager layoutManager, byte kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    /**
     * The adapter position of the child under x, y; -1 for none.
     */
    public int positionAt(float x, float y) {
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            android.view.View child = layoutManager.getChildAt(i);
            // Bounds are half-open, so with a child spanning 0 to 100 a touch at x 100 falls
            // outside it; x and y must be in the parent's coordinates.
            if (child != null && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return layoutManager.getPosition(child);
            }
        }
        return -1;
    }
}
