/*
 * Holds the state of a game whose four option views sit in a mesh: the option ids shown, each
 * option's answer state, the current question, and running tallies of score, right answers and
 * wrong answers. indexOfOption maps a clicked view to its slot in OPTION_VIEWS, and that slot is
 * the index into optionIds and answerStates. The timer Handler runs on the main looper, so its
 * callbacks run on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.norvotix.indonesian.R;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * A game of the word session whose options lie in a mesh: the option whose id is the question's
 * answer is right. answerStates keep each option's state (0 open, 1 right, 2 wrong); a timer runs
 * while the question waits.
 */
public class MeshGameFragment extends BaseFragment {
    /**
     * The views of the options, in order.
     */
    public static final int[] OPTION_VIEWS = {R.id.mesh_option_1, R.id.mesh_option_2, R.id.mesh_option_3, R.id.mesh_option_4};

    /**
     * A question: the id of its right option.
     */
    public static final class Question {
        public final int answerId;

        public Question(int answerId) {
            this.answerId = answerId;
        }
    }

    public final AnswerChecker answerChecker = new AnswerChecker();
    public final ArrayList answerStates = new ArrayList();
    public final ArrayList optionIds = new ArrayList();
    public final Handler timer = new Handler(Looper.getMainLooper());
    public Question currentQuestion;
    public Reference activityRef;
    public int score;
    public int rightAnswers;
    public int wrongAnswers;

    /**
     * The index of the option shown by viewId, -1 for a view that is no option.
     */
    public static int indexOfOption(int viewId) {
        // A linear scan over the four view ids: mesh_option_3 gives 2, and any other view gives
        // -1.
        for (int i = 0; i < OPTION_VIEWS.length; i++) {
            if (OPTION_VIEWS[i] == viewId) {
                return i;
            }
        }
        return -1;
    }

    public void stopTimer() {
        // A null token removes every pending callback and message on this handler, not just one.
        timer.removeCallbacksAndMessages(null);
    }

    public void addScore(int points) {
        score += points;
    }

    public void onCorrectAnswer() {
        rightAnswers++;
    }

    public void onWrongAnswer() {
        wrongAnswers++;
    }
}
