/*
 * Holds the game session's activity through a weak reference, together with the id of the game
 * that the menu opens.
 */
package unnamed;

import java.lang.ref.Reference;

/**
 * The menu of a game in a session: it knows its session only weakly (activityRef) and the game
 * it opens (gameId).
 */
public class GameMenuFragment extends BaseFragment {
    public Reference activityRef;
    public int gameId;
}
