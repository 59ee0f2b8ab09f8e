/*
 * Forwards each frame of a float ValueAnimator to a FadeTarget according to a byte mode. Modes 1
 * and 2 hand the boxed value to applyAnimatedValue; every other mode, 0 included, sets it as the
 * alpha of each of the target's four views that is not null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction; negative bytes and values above 2 also take the default alpha branch.
     */
    public final byte mode;
    public final FadeTarget target;

    public FadeAnimatorListener(FadeTarget _target, byte mode) {
        this.mode = mode;
        this.target = _target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case (byte) 0:
                FadeTarget target = this.target;
                // The animator must produce Float values, such as one built with
                // ValueAnimator.ofFloat; any other type fails this cast with ClassCastException.
                float animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
                View firstView = target.firstView;
                // Each view is checked on its own, so a target with only some of its four views
                // set fades just those, all to the same value.
                if (firstView != null) {
                    firstView.setAlpha(animatedValue);
                }
                View secondView = target.secondView;
                if (secondView != null) {
                    secondView.setAlpha(animatedValue);
                }
                View thirdView = target.thirdView;
                if (thirdView != null) {
                    thirdView.setAlpha(animatedValue);
                }
                View fourthView = target.fourthView;
                if (fourthView != null) {
                    fourthView.setAlpha(animatedValue);
                    return;
                }
                return;
            case (byte) 1:
                // Passed without unboxing, so applyAnimatedValue receives the same Float object
                // the animator produced.
                this.target.applyAnimatedValue((Float) animation.getAnimatedValue());
                return;
            case (byte) 2:
                this.target.applyAnimatedValue((Float) animation.getAnimatedValue());
                return;
            default:
                FadeTarget target3 = this.target;
                float animatedValue2 = ((Float) animation.getAnimatedValue()).floatValue();
                View firstView2 = target3.firstView;
                if (firstView2 != null) {
                    firstView2.setAlpha(animatedValue2);
                }
                View secondView2 = target3.secondView;
                if (secondView2 != null) {
                    secondView2.setAlpha(animatedValue2);
                }
                View thirdView2 = target3.thirdView;
                if (thirdView2 != null) {
                    thirdView2.setAlpha(animatedValue2);
                }
                View fourthView2 = target3.fourthView;
                if (fourthView2 != null) {
                    fourthView2.setAlpha(animatedValue2);
                    return;
                }
                return;
        }
    }
}
