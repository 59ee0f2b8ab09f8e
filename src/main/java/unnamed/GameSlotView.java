/*
 * A frame view for one game slot. bind stores the slot's content and sets it as the view tag.
 * startGame and resumeGame ask the hosting AbstractActivity to open gameId at levelId.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.norvotix.activities.baseGames.AbstractActivity;

/**
 * A slot of a game to play (its game and level, and its state: 3 to start, 7 to go on); once
 * ready, its task is made and the game opens in the session.
 */
public class GameSlotView extends FrameLayout {
    public int gameId;
    public int levelId;
    public int state;
    public Object task;
    public Object content;

    public GameSlotView(Context context) {
        super(context);
    }

    /**
     * The slot shows its content.
     */
    public void bind(Object content) {
        this.content = content;
        // Setting the tag lets code that finds the view read back what it shows.
        setTag(content);
    }

    public void startGame() {
        // Does nothing when the view's context isn't an AbstractActivity. The two calls differ
        // only in the last argument: false for a new game, true to resume.
        if (getContext() instanceof AbstractActivity) {
            ((AbstractActivity) getContext()).openGame(gameId, levelId, 0L, null, false);
        }
    }

    public void resumeGame() {
        if (getContext() instanceof AbstractActivity) {
            ((AbstractActivity) getContext()).openGame(gameId, levelId, 0L, null, true);
        }
    }
}
