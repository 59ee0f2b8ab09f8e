/*
 * Keeps a bottom sheet's content clear of the status bar. On every slide or state change, and when
 * a window is attached, update works out the top padding from the sheet's position and the top
 * inset, then sets the bar's icon style. The base padding and whether the sheet is light are read
 * once, at construction. The window's own icon style is saved on attach and restored whenever the
 * sheet is not under the bar.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Follows a bottom sheet as it moves: while it reaches under the status bar (the top of insets),
 * its content is padded down clear of the bar, and the bar's icons turn dark on a light sheet.
 */
class SheetEdgeCallback(private val bottomSheet: View?, private val insets: SystemInsets) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Captured once, so each update adds to the original padding and doesn't build on padding that
     * an earlier update added.
     */
    private val basePaddingTop = bottomSheet?.paddingTop ?: 0
    /**
     * Only a plain colour background is judged; any other drawable, or none, counts as not light.
     */
    private val lightSheet = (bottomSheet?.background as? ColorDrawable)
        ?.let { Color.luminance(it.color) > 0.5f } ?: false
    private var window: Window? = null
    private var windowLightBar = false

    fun attachTo(window: Window?) {
        // Attaching the same window again does nothing, so the saved icon style isn't overwritten
        // by the style that the sheet itself set.
        if (this.window === window) {
            return
        }
        this.window = window
        if (window != null) {
            windowLightBar = WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars
        }
        if (bottomSheet != null) {
            update(bottomSheet)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        update(bottomSheet)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        update(bottomSheet)
    }

    private fun update(sheet: View) {
        val statusBar = insets.getTop()
        val underBar = sheet.top < statusBar
        // The overlap is added to the base: with a base of 16, a 48 px bar and the sheet's top at
        // 20, the padding is 16 + 48 - 20 = 44.
        val paddingTop = if (underBar) basePaddingTop + statusBar - sheet.top else basePaddingTop
        // The padding is set only when it changes, which avoids a relayout on every slide frame.
        if (sheet.paddingTop != paddingTop) {
            sheet.setPadding(sheet.paddingLeft, paddingTop, sheet.paddingRight, sheet.paddingBottom)
        }
        // Without a window, only the padding is updated.
        val window = window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            if (underBar) lightSheet else windowLightBar
    }
}
