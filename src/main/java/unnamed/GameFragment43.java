/*
 * Post-game streak shield screen, which only supplies its title.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 43, the streak shield: its title and Continue.
 */
public class GameFragment43 extends AppFragment {
    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_43;
    }
}
