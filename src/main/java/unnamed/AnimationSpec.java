/*
 * Makes one ObjectAnimator for a view from its type and duration: alpha from 0 to 1, or a vertical
 * translation from the view's height back to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * One animation of a view: type 1 fades it in, any other type slides it up into place.
 */
public final class AnimationSpec {
    public final byte kind;
    public long duration;
    public int type;

    public AnimationSpec(byte kind) {
        this.kind = kind;
    }

    public final Animator[] createAnimators(View view) {
        ObjectAnimator animator;
        if (type == 1) {
            animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
        } else {
            // Reads the height at call time. Before layout getHeight returns 0, which leaves the
            // slide with no distance.
            animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight(), 0.0f);
        }
        // duration is 0 until it is set, and an animation of 0 ms ends at once.
        animator.setDuration(duration);
        return new Animator[]{animator};
    }

}
