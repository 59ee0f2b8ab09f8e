/*
 * Starts alpha animations that fade views out.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades views out.
 */
public final class ViewFader {
    /**
     * view fades to invisible over duration ms (0: at once); the fade has begun when it returns.
     */
    public Fade fadeOut(View view, long duration) {
        // The animation starts from the current alpha, so a half-faded view continues from there.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
        animator.setDuration(duration);
        animator.start();
        // Only alpha changes; visibility and touch handling stay as they were.
        return new Fade(animator);
    }

    /**
     * A fade under way.
     */
    public static final class Fade {
        public final Animator animator;

        public Fade(Animator animator) {
            this.animator = animator;
        }

        public Animator build() {
            // Returns the animator that has already started, not a new one.
            return animator;
        }
    }
}
