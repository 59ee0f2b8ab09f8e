/*
 * A mutable pair of a child's position and bounds, both unset at first.
 */
package unnamed;

import android.graphics.Rect;

/**
 * A child view's adapter position and bounds.
 */
public class ViewInfo {
    public int position;
    public Rect bounds;
}
