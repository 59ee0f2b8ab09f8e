/*
 * A Serializable game word. Its id and text are fixed, while active and soundIndex can change;
 * soundIndex is 0 until set.
 */
package unnamed;

import java.io.Serializable;

/**
 * A word of a game: its id, its text and whether it can still be picked. soundIndex is the rule
 * group the word came from, -1 for a word outside the learned rules.
 */
public final class GameWord implements Serializable {
    public final int id;
    public final String text;
    public boolean active;
    public int soundIndex;

    public GameWord(int id, String text, boolean active) {
        this.id = id;
        this.text = text;
        this.active = active;
    }
}
