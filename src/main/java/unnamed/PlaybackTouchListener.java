/*
 * Freezes the pager on a new touch while a hidden word's page change is pending. It only disables
 * input; re-enabling is left to onPageStateChanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the vocabulary's pager while a hidden word waits to leave it (pendingPageChange):
 * swiping stops until the pager comes to rest and the word is gone (onPageStateChanged lets it
 * swipe again).
 */
public final class PlaybackTouchListener implements View.OnTouchListener {
    public final VocabularyFragmentBase fragment;

    public PlaybackTouchListener(VocabularyFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN counts, so a gesture already under way is not cut off midway. A null
        // pager is ignored.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && fragment.pendingPageChange && fragment.pager != null) {
            fragment.pager.setUserInputEnabled(false);
        }
        // Returning false leaves the event unconsumed, so the pager still receives the touch.
        return false;
    }
}
