/*
 * A per-frame update listener. It maps the animator's current fraction onto the integer range from
 * start to end and writes the result to the onboarding fragment's bar.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

/**
 * Moves the onboarding panel's progress bar from where it was to the next progress as its
 * animation runs (OnboardingDispatcher.animateProgress).
 */
public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final OnboardingDispatcher dispatcher;
    public final int start;
    public final int end;

    public ProgressAnimationListener(OnboardingDispatcher dispatcher, int start, int end) {
        this.dispatcher = dispatcher;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The dispatcher's target must be an OnboardingFragment. When its bar is null, the frame
        // is skipped.
        ProgressBar progressBar = ((OnboardingFragment) dispatcher.target).progressBar;
        if (progressBar != null) {
            // The animated value is read as a float and rounded: start 20, end 40 and value 0.5
            // give 30.
            progressBar.setProgress(Math.round(start + (end - start) * (float) animation.getAnimatedValue()));
        }
    }
}
