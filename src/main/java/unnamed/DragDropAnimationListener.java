/*
 * Attached to the blink animation and acts only when it ends, by asking the host to slide the copy
 * back. blinked and kind are held, but onAnimationEnd reads neither.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The end of the blink of a copy dropped on the zone where it doesn't belong
 * (DragTouchListener): the copy goes back to (x, y), where it was taken up, and the original
 * shows again. kind names the game: 0 SingleDragFragment, 1 ChoiceDragFragment, 2
 * LetterDragFragment.
 */
public final class DragDropAnimationListener extends AnimatorListenerAdapter {
    public final DragGameFragment host;
    public final View blinked;
    public final View original;
    public final View copy;
    public final float x;
    public final float y;
    public final byte kind;

    public DragDropAnimationListener(DragGameFragment host, View blinked, View original, View copy, float x, float y, byte kind) {
        this.host = host;
        this.blinked = blinked;
        this.original = original;
        this.copy = copy;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The stored float position is cut to int for returnDrag, so 12.7 becomes 12 and the copy
        // can land a fraction of a pixel off.
        host.returnDrag(original, copy, (int) x, (int) y);
    }
}
