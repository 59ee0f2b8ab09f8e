/*
 * One listener class serving four kinds of target, chosen by the kind byte. Kind 0 hides or
 * re-shows a View, kind 1 drives a ScrollbarController's show and hide state, kind 2 tracks a
 * FabAnimationHelper's running animator, and any other kind updates an ItemAnimationState at the
 * end. The canceled flag means something different per kind: for kind 1 it is set on cancel and
 * cleared at the end, while every other kind keeps its constructor value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object target;
    public boolean canceled;

    private void skipAnimation(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kind 1 records cancellation; for the others the adapter's empty default runs, so
        // their flag keeps its constructor value.
        switch (kind) {
            case 1:
                canceled = true;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Object object = target;
        switch (kind) {
            case 0:
                // At the end, kind 0 hides the view as INVISIBLE (4) unless the flag is set;
                // onAnimationStart does the reverse, making it VISIBLE (0) only when the flag is
                // set.
                if (!canceled) {
                    ((android.view.View) object).setVisibility(4);
                    break;
                }
                break;
            case 1:
                ScrollbarController controller = (ScrollbarController) object;
                // A cancelled run only clears the flag for the next run and leaves the controller
                // state untouched.
                if (canceled) {
                    canceled = false;
                } else {
                    // A final animated value of exactly 0 resets both animationState and the
                    // controller state to 0. Any other value sets animationState to 2 and redraws
                    // the host view.
                    if (((Float) controller.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                        controller.animationState = 0;
                        controller.setState(0);
                    } else {
                        controller.animationState = 2;
                        controller.hostView.invalidate();
                    }
                }
                break;
            case 2:
                FabAnimationHelper helper = (FabAnimationHelper) object;
                // Ending resets animState to 0 and drops the stored animator, undoing what
                // onAnimationStart set.
                helper.animState = 0;
                helper.currentAnimator = null;
                break;
            default:
                // pendingIndex -1 clears the pending entry, and wasCanceled copies the flag.
                ItemAnimationState state = (ItemAnimationState) object;
                state.pendingIndex = -1;
                state.wasCanceled = canceled;
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Object object = target;
        switch (kind) {
            case 0:
                if (canceled) {
                    ((android.view.View) object).setVisibility(0);
                    break;
                }
                break;
            case 2:
                FabAnimationHelper helper = (FabAnimationHelper) object;
                // The button is made visible (0) with the flag passed along, and the animator is
                // kept with animState 2 until the animation ends.
                helper.button.setVisibilityInternal(0, canceled);
                helper.animState = 2;
                helper.currentAnimator = animator;
                break;
            case 3:
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    public VisibilityAnimatorListener(byte a, Object f, boolean c) {
        kind = a;
        target = f;
        canceled = c;
    }

    /**
     * Scrollbar listeners start with the flag cleared.
     */
    public VisibilityAnimatorListener(ScrollbarController target) {
        this((byte) 1, target, false);
    }

    public VisibilityAnimatorListener(View view, boolean canceled) {
        this((byte) 0, view, canceled);
    }
}
