/*
 * Update listener that copies the animator's current int value into the view's layout height on
 * every frame. Both kinds run the same code.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view the height an int animator has reached: kind 0 collapses the next-goal content,
 * kind 1 sizes the streak calendar's frame to its month's rows.
 */
public final class AnimationUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final byte kind;

    public AnimationUpdate(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The animated value must be an Integer, as an int animator produces, or the cast throws.
        params.height = (Integer) animation.getAnimatedValue();
        // Setting the params again requests a new layout. Changing params.height alone would not
        // be applied.
        view.setLayoutParams(params);
    }
}
