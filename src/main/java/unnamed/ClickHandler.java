/*
 * Re-declares onClick so that implementors can be passed where this type is named.
 */
package unnamed;

import android.view.View;

/**
 * Handles a click on a view.
 */
public interface ClickHandler extends View.OnClickListener {
    void onClick(View view);
}
