package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The find-the-mistake game of phrases: its phases (2 a round runs), its options and its
 * retries.
 */
public class FindMistakePhrasesFragment extends BaseFragment {
    public int phase;
    public int retries;
    public ViewGroup optionsContainer;
    public LayoutInflater inflater;
    public WordRecord record;
    public TextView finalText;
    public TextView originalText;
    // the phrase's words (the mistake tagged 32768) and the choices (the right word tagged 65536)
    public LinearLayout topContainer;
    public LinearLayout bottomContainer;
    // slots of the mistake in the phrase and of the right word in the choices; -1 until chosen
    public int mistakeIndex = -1;
    public int answerIndex = -1;
    public String correctWord;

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
