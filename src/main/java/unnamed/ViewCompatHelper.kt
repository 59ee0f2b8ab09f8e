/*
 * Per-view tags whose entries disappear once their views are garbage collected.
 */
package unnamed

import android.view.View
import java.util.WeakHashMap

/**
 * What the insets code keeps about views, by view (weakly held).
 */
object ViewCompatHelper {
    @JvmField
    val tags = WeakHashMap<View, Any>()
}
