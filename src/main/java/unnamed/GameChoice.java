/*
 * Immutable value pairing a game id with its status, built once for each card of the choose-game
 * list.
 */
package unnamed;

/**
 * A game card of the choose-game list: the game's id and its status (1 = the game can be
 * opened; any other status is a custom game, which only shows the info dialog).
 */
public final class GameChoice {
    public final int gameId;
    public final int status;

    public GameChoice(int gameId, int status) {
        this.gameId = gameId;
        this.status = status;
    }
}
