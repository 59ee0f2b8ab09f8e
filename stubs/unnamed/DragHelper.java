/*
 * Stand-in for material's obfuscated view drag helper (androidx ViewDragHelper) as its side sheet
 * holds it: continueSettling() moves the settling view one step on and says whether it still
 * moves.
 */
package unnamed;

import androidx.customview.widget.ViewDragHelper;

public class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
