package unnamed;

import android.view.ViewGroup;

/**
 * The find-the-mistake game of phrases: its phases (2 a round runs), its options and its
 * retries.
 */
public class FindMistakePhrasesFragment extends BaseFragment {
    public int phase;
    public int retries;
    public ViewGroup optionsContainer;

    /**
     * A round may start while the screen shows its options.
     */
    public boolean canStart() {
        return isAdded() && optionsContainer != null;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    /**
     * A new round: the options can be picked again.
     */
    public void startRound() {
        if (optionsContainer != null) {
            for (int i = 0; i < optionsContainer.getChildCount(); i++) {
                optionsContainer.getChildAt(i).setEnabled(true);
            }
        }
    }
}
