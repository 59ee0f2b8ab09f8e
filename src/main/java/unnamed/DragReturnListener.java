/*
 * Restores the item's alpha when the blink ends; host and kind are held but not read.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The end of the blink of an item that was refused (DragTouchListener): the item stays in its
 * place at full alpha. kind names the game: 0 SingleDragFragment, 3 ChoiceDragFragment, 5
 * LetterDragFragment.
 */
public final class DragReturnListener extends AnimatorListenerAdapter {
    public final DragGameFragment host;
    public final View view;
    public final byte kind;

    public DragReturnListener(DragGameFragment host, View view, byte kind) {
        this.host = host;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set explicitly because onAnimationEnd also runs when the animation is cancelled, so a
        // blink stopped mid-dip doesn't leave the item dimmed.
        view.setAlpha(1.0f);
    }
}
