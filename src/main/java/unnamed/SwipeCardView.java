/*
 * A frame layout that slides sideways as an answer card. Its inner CardMotion turns a progress
 * value into a translation of the whole view, either at once or animated.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A card that is dragged aside to answer; card moves with the drag (progress -1 to 1).
 */
public class SwipeCardView extends FrameLayout {
    /**
     * The card's place: progress of the drag, and the side it settles on.
     */
    public final class CardMotion {
        public float progress;

        public void setProgress(float value, boolean animate) {
            // Translation is progress times width: at a width of 400 px, 0.5 moves the card 200 px
            // right; before layout the width is 0 and nothing moves.
            progress = value;
            if (animate) {
                animate().translationX(value * getWidth()).setDuration(150L);
            } else {
                setTranslationX(value * getWidth());
            }
        }

        /**
         * Settles on side (-1 back to the middle, 0 left, 1 right) after delay ms.
         */
        public void animateTo(int side, long delay) {
            // Every side other than a negative one or 0 goes right.
            float target = side < 0 ? 0.0f : (side == 0 ? -1.0f : 1.0f);
            // progress takes the target at once, before the animation has run.
            progress = target;
            animate().translationX(target * getWidth()).setStartDelay(delay).setDuration(200L);
        }
    }

    public final CardMotion card = new CardMotion();
    public boolean dragging;
    public boolean moved;

    public SwipeCardView(Context context) {
        super(context);
    }
}
