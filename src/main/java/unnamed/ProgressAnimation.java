/*
 * An Animation subclass used for its clock. Each frame sets the bar's progress on a straight line
 * between from and to.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves a progress bar from one value to another over the animation's duration.
 */
public final class ProgressAnimation extends Animation {
    public final ProgressBar bar;
    public final float from;
    public final float to;

    public ProgressAnimation(ProgressBar bar, float from, float to) {
        this.bar = bar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The cast truncates: from 0 to 100 at time 0.256 gives 25.
        bar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}
