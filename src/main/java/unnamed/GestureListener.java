/*
 * The touch handler for the hint of a true-or-false fragment. On release it marks the current word
 * as not answered at the first try, charges a hint to the games activity, counts the hint under
 * gameId, and animates the right answer's button to green.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

/**
 * The hint of the true-or-false game: it lights up the right button; the word then counts as not
 * known at the first try. gameId is the game whose hint uses are counted (208 words, 302 phrases).
 */
public final class GestureListener implements TouchListener {
    public final TrueOrFalseArticleFragment fragment;
    public final int gameId;
    public final View trueButton;
    public final View falseButton;

    public GestureListener(TrueOrFalseArticleFragment fragment, int gameId, View trueButton, View falseButton) {
        this.fragment = fragment;
        this.gameId = gameId;
        this.trueButton = trueButton;
        this.falseButton = falseButton;
    }

    @Override
    public void onRelease(View view) {
        // Ignored while answering is disabled or the fragment has no activity, so a hint can't be
        // used between words or after the fragment is detached.
        if (!fragment.answerEnabled || fragment.activity == null) {
            return;
        }
        fragment.answerGame = 0;
        // The hint is charged only when the weakly held activity is a wpActivity.
        if (fragment.activityRef != null && fragment.activityRef.get() instanceof wpActivity) {
            ((wpActivity) fragment.activityRef.get()).useHint(1);
        }
        AppPreferences.incrementTutorialCount(gameId, fragment.activity, fragment.courseId);
        View right = fragment.isTrueAnswer ? trueButton : falseButton;
        // The background fades from neutral to green over 500 ms on the button that matches
        // isTrueAnswer.
        AppPrefs.animateBackground(R.drawable.answer_bg_neutral, R.drawable.gradient_green_modern_shape, 500, fragment.activity, right);
    }
}
