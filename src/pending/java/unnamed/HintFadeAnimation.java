package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.norvotix.indonesian.R;

/**
 * Fades a tutorial hint's highlight in over the overlay: shape 1 a rectangle at x, y of width and
 * height. With fadeIn 1 it comes from transparent, else it shows at once.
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
            case 1:
            default: {
                OverlayView overlayView = (OverlayView) view;
                int color = overlay.activity.getColor(R.color.abc_highlight);
                float shown = fadeIn == 1 ? interpolatedTime : 1f;
                overlayView.highlightPaint.setColor(color);
                overlayView.highlightPaint.setAlpha(Math.round(Color.alpha(color) * shown));
                overlayView.highlights.clear();
                overlayView.highlights.add(new Rect(x, y, x + width, y + height));
                overlayView.invalidate();
                break;
            }
        }
    }
}
