package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A game answered by typing letters on a letter board: section 0 of the board is its action key
 * (takes the last letter back), section 1 its letters. Taps count only while inputEnabled.
 */
public class LetterBoardFragment extends BaseFragment {
    public final ArrayList<Character> letters = new ArrayList<>();
    public final StringBuilder typed = new StringBuilder();
    public final KeyAnimator keyAnimator = new KeyAnimator();
    public boolean inputEnabled = true;

    public void onLetter(View key, Character letter, boolean animate) {
        if (animate) {
            keyAnimator.animateKey(key, 1, 1);
        }
        typed.append(letter.charValue());
    }

    public void handleAction() {
        if (typed.length() > 0) {
            typed.deleteCharAt(typed.length() - 1);
        }
    }
}
