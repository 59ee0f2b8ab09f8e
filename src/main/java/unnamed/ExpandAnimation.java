/*
 * Animates a view's layout height on each frame, to expand or collapse it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's height from 0 to height (type 1), or shrinks it from its height to 0 (type 0).
 */
public final class ExpandAnimation extends Animation {
    public final View view;
    public final int height;
    public final int type;
    public final int startHeight;

    public ExpandAnimation(View view, int height, int type) {
        this.view = view;
        this.height = height;
        this.type = type;
        int paramsHeight = view.getLayoutParams().height;
        // For collapsing, an explicit height is the start. MATCH_PARENT and WRAP_CONTENT are
        // negative, so for them the view's laid-out height is taken instead.
        this.startHeight = type == 1 ? 0 : (paramsHeight >= 0 ? paramsHeight : view.getHeight());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Any type other than 1 collapses. The height is linear in the interpolated time:
        // collapsing from 200, at 0.25 it is 200 + (0 − 200) × 0.25 = 150.
        int end = type == 1 ? height : 0;
        params.height = Math.round(startHeight + (end - startHeight) * interpolatedTime);
        view.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework that the view's bounds change during the animation.
        return true;
    }
}
