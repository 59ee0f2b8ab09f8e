/*
 * Handles a tap on the tutorial overlay: a waiting callback is cancelled and run at once; with
 * nothing waiting, the challenge task starts the step at the overlay's current index.
 */
package unnamed;

import android.view.View;

/**
 * A tap on the tutorial overlay: it goes on at once with what the overlay was waiting to do (the
 * next step); with nothing waiting, with the step after the one shown.
 */
public final class TutorialTapListener implements View.OnClickListener {
    public final TutorialOverlay overlay;

    public TutorialTapListener(TutorialOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        // Taps while the overlay is hidden do nothing.
        if (!overlay.overlayShown) {
            return;
        }
        Runnable next = overlay.hideRunnable;
        if (next != null && overlay.hideHandler != null) {
            // The pending callback is removed and cleared before it runs, so it runs once, from
            // the tap, and not again when its delay ends.
            overlay.hideHandler.removeCallbacks(next);
            overlay.hideRunnable = null;
            next.run();
            return;
        }
        ChallengeHolder holder = overlay.challengeHolder;
        if (holder != null && holder.listener != null) {
            ChallengeTask task = (ChallengeTask) holder.listener;
            // currentStep indexes task.steps; at or past the end nothing starts.
            if (overlay.currentStep < task.steps.size()) {
                task.start((Integer) task.steps.get(overlay.currentStep));
            }
        }
    }
}
