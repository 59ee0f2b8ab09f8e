package unnamed;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 36, the streak goes on: its title and Continue.
 */
public class GameFragment36 extends AppFragment {
    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_36;
    }
}
