/*
 * Lets a view handle window insets.
 */
package unnamed

import android.view.View
import android.view.WindowInsets

/**
 * Hands insets to a view's own handling.
 */
object ViewInsetsHelper {
    /**
     * What is left of insets after view applied them; all of them without a view.
     */
    @JvmStatic
    fun dispatchApply(view: View?, insets: WindowInsets): WindowInsets {
        // Without a view, the insets come back unchanged.
        return view?.onApplyWindowInsets(insets) ?: insets
    }
}
