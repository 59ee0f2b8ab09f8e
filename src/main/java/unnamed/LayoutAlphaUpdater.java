/*
 * On each animation frame the animated value is cast to Float and written into the view's
 * LinearLayout weight. The params are then set back so the parent lays the view out again. The
 * animator must therefore produce floats, and the view must sit in a LinearLayout, or the casts
 * throw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * Follows an animation frame by frame; kind picks what moves. 1: the layout weight of a view in a
 * LinearLayout (the line under the chosen tab).
 */
public final class LayoutAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LinearLayout view;
    public final byte kind;

    public LayoutAlphaUpdater(LinearLayout view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1:
            // Every kind, known or not, takes this weight path.
            default: {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.weight = (Float) animation.getAnimatedValue();
                view.setLayoutParams(params);
                return;
            }
        }
    }
}
