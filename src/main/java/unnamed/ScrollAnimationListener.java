/*
 * Applies each frame of an int ValueAnimator as the words panel's vertical scroll. Every kind
 * byte, not only 0, takes the same branch.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Follows an int animation. Kind 0: the words panel's scroll view scrolls to the value.
 */
public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final byte kind;

    public ScrollAnimationListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
            default: {
                WordsPanel panel = (WordsPanel) target;
                // Skips the frame while the panel has no scroll view, so an animation that
                // outlives the view does nothing.
                if (panel.scrollView != null) {
                    // The cast needs an animator built over ints; a float animator would throw
                    // ClassCastException here.
                    panel.scrollView.setScrollY((Integer) animation.getAnimatedValue());
                }
                break;
            }
        }
    }
}
