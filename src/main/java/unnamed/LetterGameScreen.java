/*
 * Holds the state of a letter-picking round: the word, the options, an index into the word's text
 * and running counts. findLetterIndex scans the word's text from letterIndex for the next letter
 * character, and nextLetter only advances the index.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A game of picking a word's letters in order from the options: the current word, the letter
 * to find now (letterIndex), the mistakes in a row, the attempts, the score and the bonus.
 */
public class LetterGameScreen extends BaseFragment {
    public WeakReference activityRef = new WeakReference<>(null);
    public boolean active = true;
    public WordItem currentWord;
    public ArrayList options = new ArrayList();
    public int letterIndex;
    public int mistakes;
    public int attempts;
    public int score;
    public int bonus;
    public boolean hintShown;
    public long startedAt;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The weak reference lets the activity be collected; before attach it refers to nothing.
        activityRef = new WeakReference<>(getActivity());
    }

    public void stopTimer() {
        // Zero marks the timer as stopped.
        startedAt = 0L;
    }

    /**
     * The first letter of the word not found yet (past letterIndex), -1 when all are found.
     */
    public int findLetterIndex() {
        if (currentWord == null || currentWord.text == null) {
            return -1;
        }
        // A negative letterIndex starts the scan at 0, and characters that are not letters are
        // skipped. Example: for text "a b" with letterIndex 1, the space is skipped and 2 is
        // returned.
        for (int i = Math.max(letterIndex, 0); i < currentWord.text.length(); i++) {
            if (Character.isLetter(currentWord.text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public void showHint(boolean animate) {
        hintShown = true;
    }

    public void addScore(int points) {
        score += points;
    }

    /**
     * The next letter is the one to find.
     */
    public void nextLetter() {
        letterIndex++;
    }
}
