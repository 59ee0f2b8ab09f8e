/*
 * Lets layout code measure children along one axis without knowing which axis it is.
 */
package unnamed;

import android.view.View;

/**
 * The bounds a layout manager lays its children out in, along its direction: where a child
 * starts and ends (with its decorations and margins), and the padding at both ends.
 */
public interface ViewBoundsCallback {
    int getDecoratedStart(View view);

    int getDecoratedEnd(View view);

    int getStartAfterPadding();

    int getEndAfterPadding();

    /**
     * Indexes the layout manager's current children.
     */
    View getChildAt(int index);
}
