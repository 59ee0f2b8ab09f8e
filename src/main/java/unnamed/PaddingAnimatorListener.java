/*
 * Drives a view's top padding from a ValueAnimator while keeping its other three paddings fixed.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final ValueAnimator animator;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;

    /**
     * Left, right and bottom paddings are captured once here, so any later change to them is
     * overwritten on every frame.
     */
    public PaddingAnimatorListener(View view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
        this.paddingLeft = view.getPaddingLeft();
        this.paddingRight = view.getPaddingRight();
        this.paddingBottom = view.getPaddingBottom();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the stored animator, not the argument. Its animated value must be an Integer, such
        // as one from ValueAnimator.ofInt, or the cast throws.
        ValueAnimator animation = this.animator;
        Object animatedValue = animation.getAnimatedValue();
        int top = (Integer) animatedValue;
        int start = this.paddingLeft;
        int end = this.paddingRight;
        int bottom = this.paddingBottom;
        view.setPadding(start, top, end, bottom);
    }
}
