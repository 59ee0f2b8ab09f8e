/*
 * Wraps one platform WindowInsets and exposes its system window inset on each edge in pixels; wrap
 * ignores the view and builds a new wrapper on each call.
 */
package unnamed

import android.view.View
import android.view.WindowInsets

/**
 * The window insets a view gets (the platform's), read by their system window edges (px).
 */
class SystemInsets(private val insets: WindowInsets) {
    fun getLeft(): Int = insets.systemWindowInsetLeft

    fun getTop(): Int = insets.systemWindowInsetTop

    fun getRight(): Int = insets.systemWindowInsetRight

    fun getBottom(): Int = insets.systemWindowInsetBottom

    /**
     * Hands back the same instance it wraps, not a copy.
     */
    fun toWindowInsets(): WindowInsets? = insets

    companion object {
        /**
         * The insets that view got from its parent.
         */
        @JvmStatic
        fun wrap(insets: WindowInsets, view: View): SystemInsets = SystemInsets(insets)
    }
}
