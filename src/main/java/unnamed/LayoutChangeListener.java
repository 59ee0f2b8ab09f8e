/*
 * On each layout change it compares the old and new widths and heights. For kind 1, a change in
 * either one after a first layout of nonzero width detaches this listener and asks the owner to
 * build the grid again. Other kinds ignore every change.
 */
package unnamed;

import android.view.View;

/**
 * Kind 1: the find-pairs rest screen's grid (owner the GlobalLayoutListener of case 6 that built
 * it) is built again for its new size when the container's size changes (a turned screen).
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final GlobalLayoutListener owner;
    public final View view;
    public final byte kind;

    public LayoutChangeListener(GlobalLayoutListener owner, View view, byte kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean resized = right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop;
        // oldRight - oldLeft > 0 skips the first layout, where the old size is 0 by 0, so only a
        // real resize rebuilds the grid.
        if (kind == 1 && resized && oldRight - oldLeft > 0) {
            // the new grid brings its own listener
            view.removeOnLayoutChangeListener(this);
            owner.onGlobalLayout();
        }
    }
}
