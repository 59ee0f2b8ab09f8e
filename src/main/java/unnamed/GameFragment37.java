/*
 * Post-game screen for a saved streak, which only supplies its title.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 37, the streak saved: its title and Continue.
 */
public class GameFragment37 extends AppFragment {
    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_37;
    }
}
