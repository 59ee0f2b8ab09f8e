/*
 * Animates an AnimatedIcon by moving its scale and its image's alpha linearly from start values
 * toward start plus delta, on each ValueAnimator update.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedIcon host;
    public final float startScale;
    public final float scaleDelta;
    public final float startAlpha;
    public final float alphaDelta;

    public AlphaScaleAnimatorListener(AnimatedIcon host, float scaleStart, float scaleDiff, float alphaStart, float alphaDiff) {
        this.host = host;
        this.startScale = scaleStart;
        this.scaleDelta = scaleDiff;
        this.startAlpha = alphaStart;
        this.alphaDelta = alphaDiff;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        // Each value is start plus delta times the animated fraction; for example, start 0.5,
        // delta 0.5 and fraction 0.4 give 0.7, and fraction 1 lands on start plus delta.
        float nextScale = startScale + scaleDelta * fraction;
        float nextAlpha = startAlpha + alphaDelta * fraction;
        AnimatedIcon iconView = this.host;
        iconView.setScale(nextScale);
        iconView.imageView.setAlpha(nextAlpha);
    }
}
