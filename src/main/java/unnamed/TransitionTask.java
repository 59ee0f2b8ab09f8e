/*
 * Runs one step of the overlay's pointer. It finds the tagged target view, turns its screen
 * position into the overlay's coordinates, and hands that position and the view's size to an
 * AnimationRunnable.
 */
package unnamed;

import android.view.View;

/**
 * A step of the tutorial overlay of mode 3: the pointer goes to the view tagged with the overlay's
 * id and a spotlight opens over it (AnimationRunnable kind 2, which shows the step again after it).
 * Without that view the overlay closes.
 */
public final class TransitionTask implements Runnable {
    public final TutorialOverlay overlay;
    public final int step;
    public final boolean skipSave;

    public TransitionTask(TutorialOverlay overlay, int step, boolean skipSave) {
        this.overlay = overlay;
        this.step = step;
        this.skipSave = skipSave;
    }

    /**
     * Same as the other constructor, with the step and the flag swapped in order.
     */
    public TransitionTask(TutorialOverlay overlay, boolean skipSave, int step) {
        this(overlay, step, skipSave);
    }

    @Override
    public final void run() {
        // A closed overlay makes the step do nothing.
        if (!overlay.overlayShown) {
            return;
        }
        View view = overlay.decorContent.findViewWithTag(overlay.id);
        if (view == null) {
            overlay.dismiss();
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // For example, a view at screen x 120, y 300 with no left inset and a 63 pixel status bar
        // gives 120, 237.
        int x = location[0] - overlay.getLeftInset();
        int y = location[1] - TutorialOverlay.getStatusBarHeight(overlay.decorView);
        // run is called directly, so the animation step starts at once on the calling thread.
        new AnimationRunnable(this, x, y, view.getHeight(), view.getWidth(), skipSave, step, (byte) 2).run();
    }
}
