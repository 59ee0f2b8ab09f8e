/*
 * One class for several click roles, chosen by kind and by which constructor made it. Kind 1 acts
 * through run, kind 12 and kind 16 through onRelease, and target is cast to the class its kind
 * expects.
 */
package unnamed;

import android.view.View;

/**
 * Kind 16: the daily challenge's end screen is left with its continue button.
 */
public final class ClickAction implements TouchListener, Runnable {
    public final Object target;
    public final byte kind;

    public ClickAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 12: a button of the true-or-false game, and whether it is the right answer.
    public View button;
    public boolean correct;

    public ClickAction(byte kind, Object target, View button, boolean correct) {
        this.kind = kind;
        this.target = target;
        this.button = button;
        this.correct = correct;
    }

    // Kind 1: an in-app message's button was clicked (target its MessageDisplayController).
    public ActionData action;

    public ClickAction(Object target, ActionData action) {
        // Kind 1 is fixed here, and the button's action is stored for run.
        this(target, (byte) 1);
        this.action = action;
    }

    /**
     * Kind 1: the click and the button's action are logged.
     */
    @Override
    public void run() {
        // The click is logged before its action is queued on the controller's events.
        MessageDisplayController controller = (MessageDisplayController) target;
        controller.logEvent(MessageEvent.CLICK);
        controller.events.add(action);
    }

    @Override
    public void onRelease(View view) {
        // Every kind except 12 ends in the end-screen branch below, so target must be an
        // EndGameFragment there.
        switch (kind) {
            case 12: {
                // the right button ends the game; a wrong one is marked and the other may still be
                // chosen (the word then counts as not known at the first try)
                TrueOrFalseArticleFragment fragment = (TrueOrFalseArticleFragment) target;
                // Taps are dropped once the answer is locked or the fragment has no activity.
                if (!fragment.answerEnabled || fragment.activity == null) {
                    return;
                }
                // The session is reported to only when the weak reference still holds a
                // wpActivity; otherwise the answer is shown but not reported.
                com.norvotix.activities.baseGames.wpActivity session = fragment.activityRef != null
                        && fragment.activityRef.get() instanceof com.norvotix.activities.baseGames.wpActivity
                        ? (com.norvotix.activities.baseGames.wpActivity) fragment.activityRef.get() : null;
                // A right answer locks further taps, turns the button green, reports 1 and loads
                // the next question.
                if (correct) {
                    fragment.answerEnabled = false;
                    AppPrefs.animateBackground(com.norvotix.indonesian.R.drawable.answer_bg_neutral, com.norvotix.indonesian.R.drawable.gradient_green_modern_shape, 300, fragment.activity, button);
                    if (session != null) {
                        session.onAnswered(1);
                    }
                    fragment.loadQuestion();
                } else {
                    // A wrong answer leaves taps enabled and marks the button red. It sets
                    // answerGame to 0, shows status -1 and reports 0.
                    fragment.answerGame = 0;
                    AppPrefs.animateBackground(com.norvotix.indonesian.R.drawable.answer_bg_neutral, com.norvotix.indonesian.R.drawable.answer_bg_wrong, 300, fragment.activity, button);
                    fragment.showStatus(-1);
                    if (session != null) {
                        session.onAnswered(0);
                    }
                }
                break;
            }
            // Kind 16 and any unknown kind close the end screen.
            case 16:
            default:
                ((EndGameFragment) target).closeScreen();
                break;
        }
    }
}
