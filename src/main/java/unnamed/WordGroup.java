/*
 * Pairs a game id with its words; Java serialization of it needs every WordItem to be
 * serializable, which it is.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One game of a words and phrases session: the game and the words it asks about.
 */
public final class WordGroup implements Serializable {
    public final int gameId;
    public final ArrayList<WordItem> items;

    public WordGroup(int gameId, ArrayList<WordItem> items) {
        this.gameId = gameId;
        this.items = items;
    }
}
