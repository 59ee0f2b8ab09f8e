/*
 * Holds one round of a picture game. optionViews and answerStates run in parallel, index for
 * index. canShowHint allows a single hint per round while the fragment is attached. onHintShown
 * counts the hint and re-enables only the options not yet tried.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A game with pictures of words: the word asked, its options with their pictures, and the states
 * of the answers (0 not tried, 1 shown as right by a hint, 2 wrong).
 */
public class PictureGameFragment extends BaseFragment2 {
    public AnswerChecker answerChecker;
    public ArrayList<Integer> answerStates = new ArrayList<>();
    public WordRecord currentWord;
    public ArrayList<WordRecord> options = new ArrayList<>();
    /**
     * Holds android.view.View objects, which the loops cast to View.
     */
    public ArrayList optionViews = new ArrayList();
    public int hintsShown;

    /**
     * A round takes one hint.
     */
    public boolean canShowHint() {
        // A null activity means the fragment is detached, and then no hint is offered.
        return getActivity() != null && hintsShown == 0;
    }

    /**
     * No option takes a tap until the next round.
     */
    public void disableAnswers() {
        for (Object view : optionViews) {
            ((android.view.View) view).setEnabled(false);
        }
    }

    public void onHintShown() {
        hintsShown++;
        answerEnabled = true;
        // Options with state 1 or 2 stay disabled. answerStates must be at least as long as
        // optionViews, or get(i) throws.
        for (int i = 0; i < optionViews.size(); i++) {
            ((android.view.View) optionViews.get(i)).setEnabled(answerStates.get(i) == 0);
        }
    }
}
