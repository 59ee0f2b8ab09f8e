/*
 * Serializable wrapper that lets a screen put its list of GameItem choices into its saved state as
 * one value.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The choices of a game, as a screen saves them in its state.
 */
public final class GameItemList implements Serializable {
    public final ArrayList<GameItem> items;

    public GameItemList(ArrayList<GameItem> items) {
        this.items = items;
    }
}
