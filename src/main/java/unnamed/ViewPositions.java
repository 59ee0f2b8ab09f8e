/*
 * Computes a view's offset inside an ancestor by walking up its parent chain and adding each
 * step's position; locate is that same walk.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Where views lie relative to one another.
 */
public final class ViewPositions {
    /**
     * Where view lies in container {x, y}: the position a copy added to container takes to cover
     * it (DragTouchListener's phrase mode).
     */
    public static int[] locate(ViewGroup container, View view) {
        return getOffsetInParent(container, view);
    }

    /**
     * The offset {x, y} of view inside parent, summed over the views between them (with their
     * translation); {0, 0} for parent itself. A view outside parent gives its offset in its root.
     */
    public static int[] getOffsetInParent(ViewGroup parent, View view) {
        int[] offset = new int[2];
        View current = view;
        // The walk ends at parent, or when a parent is not a View (the view root), so a view
        // outside parent sums up to its root.
        while (current != null && current != parent) {
            // getX is left plus translationX, so a moved view counts where it is drawn; each step
            // is rounded alone, e.g. two steps of 10.4 add to 20, not 21.
            offset[0] += Math.round(current.getX());
            offset[1] += Math.round(current.getY());
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        return offset;
    }
}
