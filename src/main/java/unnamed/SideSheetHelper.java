/*
 * Computes side-sheet offsets and margins for one of two sheet edges picked by kind: 0 uses the
 * right edge of the child view and the left margin, any other value uses the left edge and the
 * right margin. Each method reads the same fields of the shared SideSheetBehavior.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetHelper {
    public static final Helper HELPER = new Helper();
    public final byte kind;
    public final SideSheetBehavior behavior;

    public SideSheetHelper(SideSheetBehavior behavior, byte kind) {
        this.kind = kind;
        this.behavior = behavior;
    }

    public final int getMaxOffset() {
        // Results are clamped to zero; for example, with kind 0, n = 200 and o = 16 this gives
        // 216, and with kind 1, m = 100, l = 80 and o = 40 it gives 0, not -20.
        return this.kind != 0 ? Math.max(0, this.behavior.m - this.behavior.l - this.behavior.o) : Math.max(0, this.behavior.n + this.behavior.o);
    }

    public final int getMinOffset() {
        return this.kind != 0 ? this.behavior.m : -this.behavior.l - this.behavior.o;
    }

    public final int getViewOffset(View child) {
        return this.kind != 0 ? child.getLeft() - this.behavior.o : child.getRight() + this.behavior.o;
    }

    public final int getSign() {
        // Kind 0 returns 1 and every other kind returns 0.
        return this.kind != 0 ? 0 : 1;
    }

    public final void setOuterMargin(ViewGroup.MarginLayoutParams layoutParams, int margin) {
        if (this.kind != 0) {
            layoutParams.rightMargin = margin;
        } else {
            layoutParams.leftMargin = margin;
        }
    }
}
