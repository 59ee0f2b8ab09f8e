/*
 * Fades views in and out by animating their transition alpha. captureValues stores each view's
 * alpha under a fixed key, and onAppear and onDisappear read it back from the start values to pick
 * the starting alpha. createFadeAnimator then builds the animator, or returns null when start and
 * end match. One listener is attached both to the animator and to the root transition.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.indonesian.R;

public final class FadeTransition extends FadeBase {
    public static float getStartAlpha(TransitionValues transitionValues, float defaultAlpha) {
        Float alpha;
        // If the values are missing, or have no alpha entry, the caller's default is used: 0 for
        // appearing views and 1 for disappearing ones.
        return transitionValues != null && (alpha = (Float) transitionValues.values.get("android:fade:transitionAlpha")) != null ? alpha : defaultAlpha;
    }

    @Override
    public final ObjectAnimator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        float startAlpha = getStartAlpha(startValues, 0.0F);
        FloatViewProperty alpha = AlphaProperties.TRANSITION_ALPHA;
        return createFadeAnimator(view, startAlpha, 1.0F);
    }


    @Override
    public final boolean isTransitionRequired() {
        return true;
    }

    @Override
    public final ObjectAnimator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        float startAlpha = getStartAlpha(startValues, 1.0F);
        FloatViewProperty alpha = AlphaProperties.TRANSITION_ALPHA;
        ObjectAnimator animator = createFadeAnimator(view, startAlpha, 0.0F);
        // With no animator the start alpha was already 0, so the view's alpha is set directly from
        // the end values, falling back to 1.
        if (animator == null) {
            float alphaTemp = getStartAlpha(endValues, 1.0F);
            view.setTransitionAlpha(alphaTemp);
        }

        return animator;
    }

    public final ObjectAnimator createFadeAnimator(View view, float startAlpha, float endAlpha) {
        // Equal alphas produce no animator; for example, an appearing view captured at alpha 1 has
        // nothing to fade.
        if (startAlpha == endAlpha) {
            return null;
        } else {
            FloatViewProperty alpha = AlphaProperties.TRANSITION_ALPHA;
            // The start alpha is applied before the animator is built, because ofFloat with a
            // single value animates from the property's current value.
            view.setTransitionAlpha(startAlpha);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, alpha, endAlpha);
            FadeAnimatorListener listener = new FadeAnimatorListener(view);
            animator.addListener(listener);
            // The same listener is also added to the root transition, so it receives transition
            // callbacks as well as animator ones.
            this.getRootTransition().addListener(listener);
            return animator;
        }

    }

    @Override
    public final void captureValues(TransitionValues transitionValues) {
        FadeBase.captureVisibility(transitionValues);
        View view = transitionValues.view;
        // An alpha stored in the view's transition_pause_alpha tag takes priority over the live
        // alpha.
        Float pausedAlpha = (Float) view.getTag(R.id.transition_pause_alpha);
        if (pausedAlpha == null) {
            // Visibility 0 is View.VISIBLE; a view that is not visible is recorded as alpha 0.
            if (view.getVisibility() == 0) {
                FloatViewProperty alpha = AlphaProperties.TRANSITION_ALPHA;
                pausedAlpha = view.getTransitionAlpha();
            } else {
                pausedAlpha = 0.0F;
            }
        }
        transitionValues.values.put("android:fade:transitionAlpha", pausedAlpha);
    }

    public FadeTransition(int field) {
        this();
        // The int is narrowed to a byte before being stored as the mode, so only its low 8 bits
        // are kept.
        byte b = (byte) field;
        this.mode = b;
    }

    public FadeTransition() {

    }

}
