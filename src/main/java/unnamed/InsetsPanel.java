/*
 * Pads a view by stored inset amounts on top of the padding it had when wrapped. A caller sets the
 * inset fields, then applyInsets pushes them to the view.
 */
package unnamed;

import android.view.View;

/**
 * A panel that keeps clear of the system bars: its view is padded by the left, top and right
 * insets on top of its own padding.
 */
public final class InsetsPanel {
    public final View view;
    public final int baseLeft;
    public final int baseTop;
    public final int baseRight;
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public InsetsPanel(View view) {
        this.view = view;
        // Base padding is captured once, so repeated applyInsets calls don't stack: a base top of
        // 8 with insetTop 24 gives 32 every time.
        this.baseLeft = view.getPaddingLeft();
        this.baseTop = view.getPaddingTop();
        this.baseRight = view.getPaddingRight();
    }

    public void applyInsets() {
        // Bottom padding stays at whatever the view currently has.
        view.setPadding(baseLeft + insetLeft, baseTop + insetTop, baseRight + insetRight, view.getPaddingBottom());
    }
}
