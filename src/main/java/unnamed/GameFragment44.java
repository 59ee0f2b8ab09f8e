/*
 * Post-game screen for a lost streak, which only supplies its title.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 44, the streak lost: its title and Continue.
 */
public class GameFragment44 extends AppFragment {
    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_44;
    }
}
