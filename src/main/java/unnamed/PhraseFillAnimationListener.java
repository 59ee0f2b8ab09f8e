/*
 * Chains two animations. When the slot's highlight animation ends, it schedules the fragment's
 * animateToPosition on the copy view after delay milliseconds. The move therefore starts only
 * after the highlight has finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A word dropped on a taken slot of PhraseDragFragment (DragTouchListener mode 1): once the
 * slot's highlight has shown, and delay ms later, the copy moves to (x, y), the place of the slot
 * it pairs with.
 */
public final class PhraseFillAnimationListener extends AnimatorListenerAdapter {
    public final PhraseDragFragment host;
    public final View highlighted;
    public final int delay;
    public final View original;
    public final View copy;
    public final int x;
    public final int y;

    public PhraseFillAnimationListener(PhraseDragFragment host, View highlighted, int delay, View original, View copy, int x, int y) {
        this.host = host;
        this.highlighted = highlighted;
        this.delay = delay;
        this.original = original;
        this.copy = copy;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // postDelayed on the view runs the move on the view's UI thread. A delay of 0 still defers
        // the move to a later pass of the message loop.
        copy.postDelayed(() -> host.animateToPosition(original, copy, x, y), delay);
    }
}
