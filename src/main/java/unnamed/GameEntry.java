/*
 * Mutable row data for a list of games to pick; selected marks the picked entry.
 */
package unnamed;

/**
 * A game of a list of games to pick from: its id, its type, and whether it is picked.
 */
public class GameEntry {
    public int id;
    public byte type;
    public boolean selected;
}
