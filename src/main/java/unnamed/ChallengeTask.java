/*
 * Walks a list of tutorial step numbers, one step per call to start. Each call clears the overlay
 * and shows the next step. Steps 6 and 5–11 hand the drawing to ToolbarUpdater or
 * OverlayStartTask, which are given the step. A step whose view is missing calls start again at
 * once with that step, so missing views are passed over within one call.
 */
package unnamed;

import android.view.View;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * Runs the steps of the tutorial overlay (mode 4) one after another over the page at position:
 * 5 the rule (the view tagged position + 100), 6 the marked part of the rule on the example
 * (ToolbarUpdater), 7 to 11 the views tagged position + 400 to position + 800, 13 the end. Each
 * step shown is marked seen, unless skipSave; a step whose view is not shown is passed over.
 */
public final class ChallengeTask {
    public final TutorialOverlay overlay;
    /**
     * The step numbers, as Integers, in the order they are shown.
     */
    public final ArrayList steps;
    public final MediaResolver resolver;
    public final int position;
    public final boolean skipSave;

    public ChallengeTask(TutorialOverlay overlay, ArrayList steps, MediaResolver resolver, int position, boolean skipSave) {
        this.overlay = overlay;
        this.steps = steps;
        this.resolver = resolver;
        this.position = position;
        this.skipSave = skipSave;
    }

    /**
     * Shows the step after the step after (-1: the first step); after the last one the overlay
     * closes.
     */
    public final void start(int after) {
        // Once the overlay is no longer shown, further calls do nothing, which ends the chain.
        if (!overlay.overlayShown) {
            return;
        }
        // The step number is looked up in the list. A number that is not listed, such as -1, gives
        // index 0. For example, steps [5, 6, 7] with start(5) give index 1, which is step 6.
        int index = steps.indexOf(after) + 1;
        overlay.currentStep = index;
        // Kept on the overlay so that it can tell where the tutorial stands.
        overlay.stepCount = steps.size();
        // Each step starts on a clear screen: no shade, no spotlight, no marks.
        OverlayView overlayView = overlay.overlayView;
        overlayView.setBackgroundOverlayColor(overlay.activity.getColor(R.color.transparent));
        overlayView.holes.clear();
        overlayView.highlights.clear();
        // Past the last step the overlay is dismissed.
        if (index >= steps.size()) {
            overlay.dismiss();
            return;
        }
        int step = (Integer) steps.get(index);
        // The step is marked seen before it is drawn, so a step whose view turns out to be missing
        // is still recorded.
        if (!skipSave) {
            AppPreferences.setTutorialScene(overlay.activity, step, true);
        }
        switch (step) {
            case 13:
                overlay.dismiss();
                return;
            case 6:
                // The work is posted to the overlay holder, so it runs after the current layout
                // pass.
                overlay.overlayHolder.post(new ToolbarUpdater(overlay, position, resolver, skipSave, step));
                return;
            default: {
                // The tag offset is position + 100 for step 5, and otherwise position + (step − 3)
                // × 100. For example, position 2 with step 7 looks for tag 402, and step 11 looks
                // for tag 802.
                View view = overlay.decorContent.findViewWithTag(position + (step == 5 ? 100 : (step - 3) * 100));
                // A view that is absent or not shown is skipped by recursing with this step, which
                // moves on to the next one.
                if (view == null || !view.isShown()) {
                    start(step);
                    return;
                }
                // Posted to the view, so that it has its size and place before the spotlight is
                // drawn.
                view.post(new OverlayStartTask(overlay, view, step, skipSave));
            }
        }
    }
}
