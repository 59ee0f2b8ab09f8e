/*
 * Maps a child view to the rectangle it is placed in.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Gives the bounds a layout manager places a child view in.
 */
public interface ViewBoundsProvider {
    Rect boundsOf(View view);
}
