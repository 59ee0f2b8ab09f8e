/*
 * Drives the size of an ExpandableRelativeLayout from a ValueAnimator. Each frame writes the
 * animated integer into the layout's height when it is vertical, or its width otherwise, then
 * requests a layout pass. Code 1 measures progress as the elapsed fraction of the animation and
 * any other code as the remaining fraction. Code 1 also tracks lastPosition on the layout and
 * resets it to -1 once progress reaches 1.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;

public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte code;

    public final ExpandableRelativeLayout view;

    public ExpandAnimationListener(ExpandableRelativeLayout view, int type, int from, int to) {
        this.code = (byte) type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer num = (Integer) valueAnimator.getAnimatedValue();
        float size = (float) num.intValue();
        float currentPlayTime;
        byte code = this.code;
        if (code == 1) {
            // 100 / duration * playTime / 100 reduces to playTime / duration. With a 300 ms
            // duration at 75 ms this gives 0.25 for code 1, while the other branch gives 0.75 for
            // other codes.
            currentPlayTime = (100.0f / ((float) valueAnimator.getDuration())) * ((float) valueAnimator.getCurrentPlayTime()) / 100.0f;
        } else {
            currentPlayTime = 1.0f - ((100.0f / ((float) valueAnimator.getDuration())) * ((float) valueAnimator.getCurrentPlayTime()) / 100.0f);
        }
        float progress = currentPlayTime;
        int defaultState = ExpandableRelativeLayout.DEFAULT_STATE;
        ExpandableRelativeLayout layout = this.view;
        if (layout.isVertical()) {
            layout.getLayoutParams().height = (int) size;
        } else {
            layout.getLayoutParams().width = (int) size;
        }
        // Changing LayoutParams alone does not remeasure the view; requestLayout makes the new
        // size take effect.
        layout.requestLayout();
        if (code == 1) {
            int position = (int) (0.0f * progress - 1.0f);
            if (position != layout.lastPosition) {
                if (position >= 0 && position < 0) {
                    int fromAlpha = 0;
                    long duration = 150L;
                    long startOffset;
                    int toAlpha;
                    if (code == 2) {
                        startOffset = 0L;
                        toAlpha = 0;
                        fromAlpha = 1;
                    } else {
                        startOffset = 150L;
                        duration = 200L;
                        toAlpha = 1;
                    }
                    Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
                    alphaAnimation.setDuration(duration);
                    alphaAnimation.setStartOffset(startOffset);
                    if (code == 1) {
                        alphaAnimation.setInterpolator(new AccelerateInterpolator());
                    } else {
                        alphaAnimation.setInterpolator(new LinearInterpolator());
                    }
                    int anchor = layout.anchorPosition;
                    if (code == 1) {
                        if (anchor == -1) {
                            layout.anchorPosition = position;
                        }
                    } else if (anchor == -1) {
                        layout.anchorPosition = position;
                    }
                    layout.anchorPosition = position;
                    if (position == -1) {
                        layout.anchorPosition = -1;
                    }
                }
                layout.lastPosition = position;
            }
            // Clearing lastPosition at the end means the next code 1 animation starts with no
            // remembered position.
            if (progress >= 1.0f) {
                layout.lastPosition = -1;
            }
        }
    }
}
