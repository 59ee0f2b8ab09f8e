/*
 * Sends a button click to the vocabulary fragment by kind: previous page, next page, or play and
 * pause. For play and pause, the hosting activity's playing flag decides whether playback is
 * paused or started.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.baseGames.AbstractActivity;

/**
 * The vocabulary's buttons (target its VocabularyFragmentBase): kind 0 previous word, 1 next
 * word, 2 play or pause.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ControlClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        VocabularyFragmentBase fragment = (VocabularyFragmentBase) target;
        switch (kind) {
            case 0:
                fragment.previousPage();
                return;
            case 1:
                // Counted before nextPage runs, so nextPage already sees the new count.
                fragment.pressCount++;
                fragment.nextPage();
                return;
            // Any kind other than 0 or 1 acts as the play and pause button.
            default:
                // activityRef must still hold an AbstractActivity; a collected reference gives
                // null, and the next line then throws.
                AbstractActivity activity = (AbstractActivity) fragment.activityRef.get();
                if (activity.playing) {
                    fragment.pausePlayback();
                } else {
                    fragment.startPlayback();
                }
        }
    }
}
