/*
 * Draws one frame of a tutorial highlight onto an OverlayView each time the animation advances.
 * Shape 2 replaces the view's hole list with a single circle or rectangle and blends the shade
 * from a start colour to the overlay colour. Any other shape replaces the highlight list with one
 * rectangle whose paint alpha follows the animation. Both branches rebuild their shapes on every
 * frame, so each frame depends only on interpolatedTime.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.norvotix.indonesian.R;

/**
 * Fades a tutorial hint's highlight in over the overlay: shape 1 a rectangle at x, y of width and
 * height. With fadeIn 1 it comes from transparent, else it shows at once. Shape 2 is a spotlight:
 * the overlay's shade with a hole at the hint.
 */
public final class HintFadeAnimation extends Animation {
    public final TutorialOverlay overlay;
    public final View view;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int fadeIn;
    public final int shape;
    // Shape 2 (a spotlight): a round hole (x, y its centre, width its diameter) or a rectangle, and
    // the shade the fade starts from.
    public boolean circle;
    public Integer startColor;

    /**
     * A round spotlight of radius around x, y.
     */
    public HintFadeAnimation(TutorialOverlay overlay, View view, int x, int y, int radius, int fadeIn, int shape) {
        // The circle is stored as its diameter in width and height, and shape 2 halves width back
        // to a radius: radius 40 draws a hole of radius 40.
        this(overlay, view, x, y, radius * 2, radius * 2, fadeIn, shape);
        // Set after the delegating constructor runs, which is why circle is not final.
        this.circle = true;
    }

    public HintFadeAnimation(TutorialOverlay overlay, View view, int x, int y, int width, int height, int fadeIn, int shape) {
        this.overlay = overlay;
        this.view = view;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fadeIn = fadeIn;
        this.shape = shape;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        switch (shape) {
            case 2: {
                // The shade comes over the screen (from transparent with fadeIn 1, else from the
                // shade shown now), with one hole at the hint.
                OverlayView overlayView = (OverlayView) view;
                if (startColor == null) {
                    // Captured on the first frame and reused, so the blend does not restart from
                    // the partly faded shade on each frame.
                    startColor = fadeIn == 1 ? Color.TRANSPARENT : overlayView.getBackgroundOverlayColor();
                }
                Path hole = new Path();
                if (circle) {
                    hole.addCircle(x, y, width / 2f, Path.Direction.CW);
                } else {
                    // Rectangles take x, y as their top-left corner, while circles take them as
                    // the centre.
                    hole.addRect(x, y, x + width, y + height, Path.Direction.CW);
                }
                overlayView.holes.clear();
                overlayView.holes.add(hole);
                // At time 0 the shade is the start colour and at time 1 it is overlayColor; at 0.5
                // each ARGB channel is halfway between the two.
                overlayView.setBackgroundOverlayColor((Integer) new ArgbEvaluator().evaluate(interpolatedTime, startColor, overlayView.overlayColor));
                break;
            }
            case 1:
            default: {
                OverlayView overlayView = (OverlayView) view;
                int color = overlay.activity.getColor(R.color.abc_highlight);
                // Without fade-in, the highlight is fully shown from the first frame.
                float shown = fadeIn == 1 ? interpolatedTime : 1f;
                overlayView.highlightPaint.setColor(color);
                // Scales the colour's own alpha: a colour with alpha 200 draws at 100 when the
                // time is 0.5.
                overlayView.highlightPaint.setAlpha(Math.round(Color.alpha(color) * shown));
                overlayView.highlights.clear();
                overlayView.highlights.add(new Rect(x, y, x + width, y + height));
                overlayView.invalidate();
                break;
            }
        }
    }
}
