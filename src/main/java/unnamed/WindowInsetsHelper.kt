/*
 * Reads a view's root window insets and wraps them in SystemInsets, passing null on when there are
 * none.
 */
package unnamed

import android.view.View

/**
 * The insets of the window a view is attached to.
 */
object WindowInsetsHelper {
    /**
     * null while view is not attached.
     */
    @JvmStatic
    fun getRootInsets(view: View): SystemInsets? {
        val insets = view.rootWindowInsets ?: return null
        return SystemInsets(insets)
    }
}
