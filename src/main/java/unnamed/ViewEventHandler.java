/*
 * A handler that returns whether it consumed a view event.
 */
package unnamed;

import android.view.View;

/**
 * Told of an event on a view; true when it was consumed.
 */
public interface ViewEventHandler {
    boolean handleViewEvent(View view);
}
