/*
 * Daily-goal post-game screen whose only behaviour of its own is to give AppFragment its title
 * string.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 33, the daily goal reached: its title and Continue.
 */
public class GameFragment33 extends AppFragment {
    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_33;
    }
}
