/*
 * Static helper that returns a view's scrollY, and 0 for a null target or one that is not a View.
 */
package unnamed;

import android.view.View;

/**
 * Helpers of scrolling views.
 */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    /**
     * How far the view is scrolled down (0 for anything that is not a view).
     */
    public static int getScrollOffset(Object target) {
        return target instanceof View ? ((View) target).getScrollY() : 0;
    }
}
