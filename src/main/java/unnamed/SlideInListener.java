/*
 * Gives the item its Controller touch listener only when the slide-in animation ends, so the item
 * cannot be dragged while it still moves. The Controller's kind is this kind plus one: 1 for a top
 * item and 2 for a bottom one. The item's slot position is passed along unchanged.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the slide-in of an item of the matching board: kind 0 a top item, 1 a bottom one. Once it
 * is in its slot it can be dragged.
 */
public final class SlideInListener implements Animation.AnimationListener {
    public final MatchFragment fragment;
    public final View item;
    public final int position;
    public final byte kind;

    public SlideInListener(MatchFragment fragment, View item, int position, byte kind) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        item.setOnTouchListener(new Controller(fragment, kind + 1, position));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
