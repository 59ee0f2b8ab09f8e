/*
 * Looks up the platform View method once, by reflection, when the object is first used, and calls
 * it to split insets between a view group and its children. If the lookup or the call fails, the
 * group's own insets are emptied and insets is left unchanged for the children.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * How a view that fits the system windows splits insets (the platform's computeFitSystemWindows,
 * which apps reach by reflection).
 */
object FitWindowsHelper {
    /**
     * Any exception in the lookup, such as a missing method or refused access, leaves null, so
     * every later call takes the fallback.
     */
    private val computeFitSystemWindows = try {
        View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
            .apply { isAccessible = true }
    } catch (e: Exception) {
        null
    }

    /**
     * insets keeps what is left for group's children; outLocalInsets gets group's own part.
     * Without the platform method group takes none of them.
     */
    @JvmStatic
    fun offsetRect(group: ViewGroup, insets: Rect, outLocalInsets: Rect) {
        try {
            if (computeFitSystemWindows != null) {
                computeFitSystemWindows.invoke(group, insets, outLocalInsets)
                return
            }
        } catch (e: Exception) {
        }
        outLocalInsets.setEmpty()
    }
}
