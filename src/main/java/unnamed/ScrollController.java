/*
 * Scrolls a held target vertically to offset plus step. A ScrollView animates there, any other
 * View jumps, and anything else is ignored.
 */
package unnamed;

import android.view.View;

/**
 * Scrolls its target view.
 */
public class ScrollController {
    public Object target;

    public ScrollController(Object target) {
        this.target = target;
    }

    /**
     * Scrolls step px further down than offset, smoothly for a scroll view.
     */
    public void scrollTo(int step, int offset) {
        // ScrollView is tested first because it is also a View. For example, step 20 and offset
        // 100 go to y 120.
        if (target instanceof android.widget.ScrollView) {
            ((android.widget.ScrollView) target).smoothScrollTo(0, offset + step);
        } else if (target instanceof View) {
            ((View) target).scrollTo(0, offset + step);
        }
    }
}
