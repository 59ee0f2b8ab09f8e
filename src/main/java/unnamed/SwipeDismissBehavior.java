/*
 * A CoordinatorLayout behavior holding two callbacks: one reports whether the view is still
 * moving, the other is asked to hide a view.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Swipe-to-dismiss of a view: a settles the view after the finger lifts, b hides it once it has
 * been swiped away.
 */
public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public interface Settler {
        /** True while the view is still moving to where it settles. */
        boolean isDragging();
    }

    public interface DismissListener {
        void hideView(View view);
    }

    public Settler a;
    public DismissListener b;
}
