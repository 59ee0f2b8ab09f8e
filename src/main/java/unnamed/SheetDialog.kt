/*
 * Extends the material bottom sheet dialog with a field for its edge callback and a lookup of the
 * sheet's frame.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvotix.indonesian.R

/**
 * A bottom sheet dialog (material's) that keeps its sheet clear of the status bar through its
 * edge-to-edge callback, made again for each new insets.
 */
class SheetDialog(context: Context) : BottomSheetDialog(context) {
    @JvmField
    var edgeToEdgeCallback: SheetEdgeCallback? = null

    /**
     * The frame is looked up on each access, so it is null whenever the dialog has no view with
     * that id.
     */
    val bottomSheet: FrameLayout?
        get() = findViewById(R.id.design_bottom_sheet)
}
