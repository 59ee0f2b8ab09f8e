/*
 * Post-game screen for a new record, which only supplies its title.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 40, a new record: its title and Continue.
 */
public class GameFragment40 extends AppFragment {
    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_40;
    }
}
