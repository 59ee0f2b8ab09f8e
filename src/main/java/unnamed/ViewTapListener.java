/*
 * A callback for a tap on a view; returning false leaves the tap unconsumed.
 */
package unnamed;

import android.view.View;

/**
 * Told of a tap on a view; true when it was consumed.
 */
public interface ViewTapListener {
    boolean onViewTapped(View view);
}
