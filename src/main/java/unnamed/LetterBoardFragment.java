/*
 * A letter-board game that builds the typed answer in a StringBuilder, one letter per tap, and
 * removes the last letter on the action key. It creates its sound player on attach, swaps feedback
 * drawables and saves answers through saveAnswer. A main-thread handler re-enables answers:
 * playSequence turns answerEnabled off, and any message that reaches the handler turns it back on.
 */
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
            // The key animation is optional; the letter is appended either way.
            keyAnimator.animateKey(key, 1, 1);
        }
        typed.append(letter.charValue());
    }

    public void handleAction() {
        // On an empty answer the action key does nothing instead of throwing.
        if (typed.length() > 0) {
            typed.deleteCharAt(typed.length() - 1);
        }
    }

    // The typed answer is checked against expectedText (TaggedDispatcher kind 18); once right it
    // shows the rule's text (ruleText) with its part sourceText marked. feedbackImage tells right
    // from wrong; audioHelper plays the words' sounds.
    public String expectedText;
    public String ruleText;
    public String sourceText;
    public View feedbackImage;
    public GameSoundPlayer audioHelper;
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), message -> {
        // Every message sets answerEnabled back to true, whatever its what code.
        answerEnabled = true;
        return true;
    });

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The player needs a context, so it is created on attach, and audioHelper stays null until
        // then.
        audioHelper = new GameSoundPlayer(context, 2);
    }

    /**
     * The view's background goes from drawable from to drawable to (the answer's state), and it
     * takes taps only when enabled.
     */
    public void setFeedbackImage(int from, int to, View view, boolean enabled) {
        AppUtils.swapDrawables(from, to, 0, view.getContext(), view);
        view.setEnabled(enabled);
    }

    /**
     * Saves the answer to the word (1 right at once, 0 wrong).
     */
    public void updateWord(WordItem word, int result) {
        // resultKey and levelId come from the base fragment; the word contributes only its id.
        saveAnswer(resultKey, levelId, word.id, result);
    }

    public void onWrongAnswer(WordItem word) {
        updateWord(word, 0);
    }

    /**
     * No answers count until the step what (102: the right answer's sound) is over, delay ms from
     * now.
     */
    public void playSequence(int what, long delay) {
        // Answers are blocked at once, and the delayed message re-enables them, so delay sets how
        // long they stay blocked.
        answerEnabled = false;
        handler.sendEmptyMessageDelayed(what, delay);
    }
}
