package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Kind 16: the previous button of the daily goal card shows the week before.
 */
public final class PreviousClickListener implements TouchListener {
    public final GoalState state;
    public final View card;
    public final byte kind;

    public PreviousClickListener(GoalState state, View card, byte kind) {
        this.state = state;
        this.card = card;
        this.kind = kind;
    }

    // Kind 29: the tutorial overlay's "don't show again" button turns the tutorials off and
    // closes the overlay.
    public TutorialOverlay overlay;
    public Activity activity;

    public PreviousClickListener(TutorialOverlay overlay, Activity activity, byte kind) {
        this.state = null;
        this.card = null;
        this.kind = kind;
        this.overlay = overlay;
        this.activity = activity;
    }

    @Override
    public void onRelease(View view) {
        if (kind == 29) {
            AppPreferences.setTutorialScene(activity, 2, false);
            overlay.dismiss();
            return;
        }
        state.select(card, -1);
    }
}
