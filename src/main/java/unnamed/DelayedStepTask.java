/*
 * Runnable that ends a tutorial wait. It finds the overlay through the runnable's target according
 * to kind, and clears the overlay's pending reference if that still points to this task. It then
 * starts the next step on the overlay's challenge listener, or dismisses the overlay.
 */
package unnamed;

/**
 * The wait after a step of the tutorial overlay, kind 2 after a spotlight step (OverlayStartTask),
 * kind 3 after a step that shows part of a text on another (ToolbarUpdater): when it is over, the
 * step after step follows.
 */
public final class DelayedStepTask implements Runnable {
    public final AnimationRunnable runnable;
    public final int step;
    public final byte kind;

    public DelayedStepTask(AnimationRunnable runnable, int step, byte kind) {
        this.runnable = runnable;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TutorialOverlay overlay;
        switch (kind) {
            case 2:
                overlay = ((OverlayStartTask) runnable.target).overlay;
                break;
            case 3:
                overlay = (TutorialOverlay) ((ToolbarUpdater) runnable.target).target;
                break;
            default:
                throw new IllegalStateException("no tutorial wait of kind " + kind);
        }
        // The slot is cleared only when it still holds this task, so a newer wait scheduled in the
        // meantime is not lost.
        if (overlay.hideRunnable == this) {
            overlay.hideRunnable = null;
        }
        // A hidden overlay ends the chain here without being dismissed again.
        if (!overlay.overlayShown) {
            return;
        }
        // Without a runner of the steps, nothing follows and the overlay closes.
        ChallengeHolder holder = overlay.challengeHolder;
        if (holder != null && holder.listener != null) {
            ((ChallengeTask) holder.listener).start(step);
        } else {
            overlay.dismiss();
        }
    }
}
