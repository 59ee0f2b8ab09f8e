/*
 * Moves the overlay's highlight view in a straight line between two points as the animation runs.
 * Each frame it sets the position from interpolatedTime, so the current interpolator shapes the
 * speed of the move.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the tutorial's pointer (the overlay's highlight view) from one point to another, turned by
 * rotation degrees.
 */
public final class HintMoveAnimation extends Animation {
    public final TutorialOverlay overlay;
    public final float fromX;
    public final float toX;
    public final float fromY;
    public final float toY;
    public final float rotation;

    public HintMoveAnimation(TutorialOverlay overlay, float fromX, float toX, float fromY, float toY, float rotation) {
        this.overlay = overlay;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.rotation = rotation;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The rotation is set to the same fixed value on every frame; it is not animated.
        overlay.highlightView.setRotation(rotation);
        // A linear blend: at time 0.25, moving from x 100 to x 300 places the pointer at x 150.
        overlay.highlightView.setX(fromX + (toX - fromX) * interpolatedTime);
        overlay.highlightView.setY(fromY + (toY - fromY) * interpolatedTime);
    }
}
