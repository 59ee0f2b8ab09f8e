/*
 * Extends the API 30 builder by also setting the systemBars insets that ignore visibility.
 */
package unnamed

import android.graphics.Insets
import android.view.WindowInsets

/**
 * As InsetsBuilder30; from API 34 the system bars' edges also stand while the bars are hidden.
 */
class InsetsBuilder34(base: SystemInsets) : InsetsBuilder30(base) {
    override fun apply(builder: WindowInsets.Builder, edges: Insets) {
        // The super call keeps the visible-bar values set as well.
        super.apply(builder, edges)
        builder.setInsetsIgnoringVisibility(WindowInsets.Type.systemBars(), edges)
    }
}
