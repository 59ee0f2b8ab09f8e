/*
 * Animation listener that acts only when an animation ends. Whatever its kind, it follows target
 * through ActionRunnable5 and TransitionTask to a TutorialOverlay and hides that overlay's
 * highlight view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Told when an animation ends. Kind 1: the fade-out of a tutorial step's highlight
 * (ActionRunnable5 kind 1) ended, so the highlight stays hidden.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Object target;
    public final byte kind;

    public AnimationEndListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 1:
            // Kind 1 and every other kind share this branch, so target must always be an
            // ActionRunnable5 whose target is a TransitionTask, or the casts throw
            // ClassCastException.
            default: {
                TutorialOverlay overlay = ((TransitionTask) ((ActionRunnable5) target).target).overlay;
                // With no highlight view nothing happens. INVISIBLE keeps the view's layout space,
                // unlike GONE.
                if (overlay.highlightView != null) {
                    overlay.highlightView.setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
