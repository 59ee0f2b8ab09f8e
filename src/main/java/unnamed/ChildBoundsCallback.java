/*
 * Reads decorated child edges from a layout manager along one axis, so the same code can measure
 * rows or columns.
 */
package unnamed;

import android.view.View;

/**
 * The bounds of a layout manager's children (manager): kind 0 across its rows (left and right),
 * kind 1 along them (top and bottom), decorations included.
 */
public final class ChildBoundsCallback implements BoundsCallback {
    public final androidx.recyclerview.widget.e manager;
    public final byte kind;

    public ChildBoundsCallback(androidx.recyclerview.widget.e manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public int getStart(View child) {
        // Only kind 0 takes left and right. Any other kind measures top and bottom.
        return kind == 0 ? manager.getDecoratedLeft(child) : manager.getDecoratedTop(child);
    }

    @Override
    public int getEnd(View child) {
        return kind == 0 ? manager.getDecoratedRight(child) : manager.getDecoratedBottom(child);
    }
}
