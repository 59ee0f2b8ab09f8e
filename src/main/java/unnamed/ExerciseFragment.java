/*
 * Tracks one answer check: answered marks that a check happened, and correct holds its result.
 */
package unnamed;

import android.view.View;

/**
 * An exercise: the answer the user picked is checked against the right one with its check button.
 */
public class ExerciseFragment extends BaseFragment {
    public View checkButton;
    public String selectedAnswer;
    public String correctAnswer;
    public boolean answered;
    public boolean correct;

    public void checkAnswer() {
        answered = true;
        // An exact, case-sensitive match. With no correct answer set, the result is false even if
        // selectedAnswer is null too.
        correct = correctAnswer != null && correctAnswer.equals(selectedAnswer);
    }
}
