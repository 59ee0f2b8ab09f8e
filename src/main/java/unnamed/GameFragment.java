/*
 * Base for word games: holds the shared game state and the player of the game's sounds.
 */
package unnamed;

/**
 * A game of words: the game's state and the player of its sounds.
 */
public class GameFragment extends BaseFragment2 {
    public GameData gameData = new GameData();
    public GamePlayer player;
}
