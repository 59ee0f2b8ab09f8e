/*
 * A callback that receives the int of the game picked or unpicked.
 */
package unnamed;

/**
 * Told which game was picked or unpicked in a list of games (an id or a game type).
 */
public interface GameSelectionListener {
    void onGameSelected(int game);
}
