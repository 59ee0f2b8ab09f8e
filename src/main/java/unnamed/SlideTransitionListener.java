/*
 * Keeps a sliding view's translation consistent across animation and transition events. The
 * constructor takes any screen position left in the container's transition_position tag and clears
 * the tag. captureStart writes the view's current screen location back into that tag, saves the
 * view's translation and jumps it to the end offsets; restoreTranslation puts the saved
 * translation back. Cancel and slideOut set the canceled flag, which stops the tag from being
 * cleared when the transition ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norvotix.indonesian.R;

public final class SlideTransitionListener extends AnimatorListenerAdapter implements SlideCallback {
    public final View view;
    public final View container;
    public boolean canceled;
    public int[] location;
    public final float endX;
    public final float endY;
    public float savedTranslationX;
    public float savedTranslationY;

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.onAnimationEnd(animator, false);
    }

    public SlideTransitionListener(View view, View container, float endXR, float endYR) {
        this.view = view;
        this.container = container;
        this.endX = endXR;
        this.endY = endYR;
        int[] arr = (int[]) container.getTag(R.id.transition_position);
        this.location = arr;
        // A found array is kept for captureStart to reuse, and the tag is emptied once the array
        // has been taken.
        if (arr != null) {
            container.setTag(R.id.transition_position, null);
        }

    }

    @Override
    public final void onAnimationEnd(Animator variant, boolean field) {
        // A reversed end (flag true) leaves the translation alone; a forward end moves the view to
        // the end offsets.
        if (!field) {
            this.view.setTranslationX(this.endX);
            this.view.setTranslationY(this.endY);
        }
    }

    @Override
    public final void onAnimationCancel(Animator variant) {
        // Cancelling still moves the view to the end offsets, and the flag keeps the position tag
        // in place when the transition ends.
        this.canceled = true;
        this.view.setTranslationX(this.endX);
        this.view.setTranslationY(this.endY);

    }

    @Override
    public final void captureStart() {
        // The location array is created at most once and reused on later captures.
        if (this.location == null) {
            this.location = new int[2];
        }

        this.view.getLocationOnScreen(this.location);
        this.container.setTag(R.id.transition_position, this.location);
        // The current translation is saved before it is overwritten, so restoreTranslation can
        // undo the jump.
        this.savedTranslationX = view.getTranslationX();
        this.savedTranslationY = view.getTranslationY();
        this.view.setTranslationX(this.endX);
        this.view.setTranslationY(this.endY);

    }

    @Override
    public final void restoreTranslation() {
        this.view.setTranslationX(this.savedTranslationX);
        this.view.setTranslationY(this.savedTranslationY);

    }

    @Override
    public final void clearPositionTag(TransitionInfo info) {
        if (!this.canceled) {
            this.container.setTag(R.id.transition_position, null);
        }
    }

    @Override
    public final void onTransitionStart(TransitionInfo info) {
    }

    @Override
    public final void onTransitionEnd(TransitionInfo info) {
        this.clearPositionTag(info);
    }

    @Override
    public final void slideOut(TransitionInfo info) {
        this.canceled = true;
        this.view.setTranslationX(this.endX);
        this.view.setTranslationY(this.endY);
    }
}
