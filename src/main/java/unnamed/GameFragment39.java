/*
 * Goal-challenge screen: it supplies its title, holds a ConfigFetcher built with kind 19, and lets
 * its challenge button post the continue event.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * Post-game screen 39, the goal challenge: its title and Continue.
 */
public class GameFragment39 extends AppFragment {
    // Reads the learner's progress the challenge's result is told by (DispatchTask2 kind 14).
    public final ConfigFetcher configFetcher = new ConfigFetcher((byte) 19);

    @Override
    public int getTitleRes() {
        return R.string.abc_post_game_39;
    }

    /**
     * The challenge's button goes on as Continue does.
     */
    public void handleClick() {
        // Hands a GameEvent of type 0 to the default EventBus, the same event the back button of a
        // game session posts.
        EventBus.getDefault().f(new GameEvent(0));
    }
}
