/*
 * Opens the next screen of a session by asking a hosting AbcActivity to show it, handing over a
 * copy of this fragment's arguments, or an empty Bundle when there are none.
 */
package unnamed;

import android.os.Bundle;

import com.norvotix.activities.baseGames.AbcActivity;

/**
 * A word lesson; once it may go on (canContinue), its button opens the next screen of the
 * session.
 */
public class WordLessonFragment extends BaseFragment {
    public boolean canContinue;

    /**
     * The session's host shows the screen of that type.
     */
    public void openScreen(int screenType) {
        // Any other host, or none after detach, makes the call do nothing.
        if (getActivity() instanceof AbcActivity) {
            ((AbcActivity) getActivity()).openScreen(screenType, getArguments() != null ? new Bundle(getArguments()) : new Bundle());
        }
    }
}
