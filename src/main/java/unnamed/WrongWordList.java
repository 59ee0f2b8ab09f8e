/*
 * Keeps the given list itself rather than a copy; ArrayList and WrongWord are both Serializable,
 * so the whole object saves.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The wrong choices of a game, as a screen saves them in its state.
 */
public final class WrongWordList implements Serializable {
    public final ArrayList<WrongWord> items;

    public WrongWordList(ArrayList<WrongWord> items) {
        this.items = items;
    }
}
