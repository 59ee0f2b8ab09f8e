package unnamed;

import android.view.View;

/**
 * Handles a click on a view.
 */
public interface ClickHandler {
    void onClick(View view);
}
