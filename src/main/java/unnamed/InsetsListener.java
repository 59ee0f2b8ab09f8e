/*
 * Callback that may change the insets it receives before returning what goes further.
 */
package unnamed;

import android.view.View;

/**
 * Told the window insets that reach a view; returns the insets to pass on.
 */
public interface InsetsListener {
    InsetValues onWindowInsetsApplied(View view, InsetValues windowInsets);
}
