/*
 * Post-game goal-choice screen that supplies its title and holds two flags that its intro and
 * reveal steps read.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 38, the choice of the next goal: its title and Continue.
 */
public class GameFragment38 extends AppFragment {
    // The intro leaves the top view shown instead of fading it out (DelayedFadeRunnable).
    public boolean keepVisible;
    // The screen shows a title of its own; otherwise the reveal gives it the goal setting's title
    // (RevealRunnable).
    public boolean hasCustomTitle;

    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_38;
    }
}
