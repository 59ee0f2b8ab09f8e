/*
 * Post-game progress screen that supplies its title and can rebuild its content in place.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 41, the learner's progress: its title and Continue.
 */
public class GameFragment41 extends AppFragment {
    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_41;
    }

    /**
     * Shows the screen's content again.
     */
    public void reload() {
        if (getView() != null) {
            // A null bundle makes the rerun behave like a first showing; nothing happens if the
            // view is already gone.
            onViewCreated(getView(), null);
        }
    }
}
