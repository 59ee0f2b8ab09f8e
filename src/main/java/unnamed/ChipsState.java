/*
 * Recomputes, on each findBorderViews call, which children of layoutManager are extreme on each of
 * four measures, and which adapter positions are lowest and highest. The fields hold those results
 * until the next call.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.e;

/**
 * The views a chips layout (layoutManager) shows now at each edge, and the lowest and highest
 * adapter positions among them, as findBorderViews last found them.
 */
public class ChipsState implements ChipsCanvas {
    public e layoutManager;
    public View leftView;
    public View rightView;
    public View topView;
    public View bottomView;
    public Integer minPosition;
    public Integer maxPosition;

    public void findBorderViews() {
        // Everything is reset first, so a null manager or one with no children leaves all fields
        // null.
        leftView = rightView = topView = bottomView = null;
        minPosition = maxPosition = null;
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int position = e.N(child);
            // Each side keeps the first child found on a tie, because the comparisons are strict.
            // leftView takes the smallest e.D value, rightView the largest e.G, topView the
            // smallest e.H and bottomView the largest e.B.
            if (leftView == null || e.D(child) < e.D(leftView)) {
                leftView = child;
            }
            if (rightView == null || e.G(child) > e.G(rightView)) {
                rightView = child;
            }
            if (topView == null || e.H(child) < e.H(topView)) {
                topView = child;
            }
            if (bottomView == null || e.B(child) > e.B(bottomView)) {
                bottomView = child;
            }
            if (minPosition == null || position < minPosition) {
                minPosition = position;
            }
            if (maxPosition == null || position > maxPosition) {
                maxPosition = position;
            }
        }
    }
}
