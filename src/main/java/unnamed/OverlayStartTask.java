/*
 * Runs one tutorial step. It stops if the overlay was closed, measures the view's centre in
 * overlay coordinates, makes sure the overlay has a hide handler, and hands the geometry to
 * AnimationRunnable.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * Shows one step of the tutorial overlay on a view of the screen, once the view is laid out: the
 * pointer goes to the view and a round spotlight opens over it (AnimationRunnable kind 0, which
 * takes the view's centre).
 */
public final class OverlayStartTask implements Runnable {
    public final TutorialOverlay overlay;
    public final View view;
    public final int step;
    public final boolean skipSave;

    public OverlayStartTask(TutorialOverlay overlay, View view, int step, boolean skipSave) {
        this.overlay = overlay;
        this.view = view;
        this.step = step;
        this.skipSave = skipSave;
    }

    @Override
    public final void run() {
        // The task may run after the overlay was dismissed; then nothing is drawn.
        if (!overlay.overlayShown) {
            return;
        }
        // Places on the screen become places on the overlay, less its insets, as the other steps
        // measure them.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = view.getWidth();
        int height = view.getHeight();
        // A view at screen x 100 with width 200 and a left inset of 0 gives a centerX of 200. At y
        // 500 with height 80, under a 60 px status bar, it gives a centerY of 480.
        int centerX = location[0] - overlay.getLeftInset() + width / 2;
        int centerY = location[1] - TutorialOverlay.getStatusBarHeight(overlay.decorView) + height / 2;
        // new Handler() binds to the current thread's looper, so this must run on a looper thread.
        if (overlay.hideHandler == null) {
            overlay.hideHandler = new Handler();
        }
        // AnimationRunnable is run directly, not posted.
        new AnimationRunnable(this, centerX, centerY, height, width, skipSave, step, (byte) 0).run();
    }
}
