/*
 * Builds through a WindowInsets.Builder seeded with the base's insets, so the other inset types
 * carry over unchanged. apply is the hook that subclasses extend.
 */
package unnamed

import android.graphics.Insets
import android.view.WindowInsets

/**
 * Makes the insets through the platform's builder (API 30 and up): the system bars get the edges.
 */
open class InsetsBuilder30(base: SystemInsets) : InsetsBuilder(base) {
    override fun build(): SystemInsets {
        // With no edges set, the base is returned as it is.
        val edges = values ?: return base
        val builder = WindowInsets.Builder(base.toWindowInsets()!!)
        apply(builder, Insets.of(edges.left, edges.top, edges.right, edges.bottom))
        return SystemInsets(builder.build())
    }

    open fun apply(builder: WindowInsets.Builder, edges: Insets) {
        // setInsets changes only the values for visible bars; InsetsBuilder34 also sets the values
        // that ignore visibility.
        builder.setInsets(WindowInsets.Type.systemBars(), edges)
    }
}
