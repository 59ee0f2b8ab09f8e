/*
 * Returns the start and end bounds of a given child view.
 */
package unnamed;

import android.view.View;

/**
 * The bounds of a layout manager's children.
 */
public interface BoundsCallback {
    int getStart(View child);

    int getEnd(View child);
}
