/*
 * Mutable state of a word game, which holds only the word now being asked.
 */
package unnamed;

/**
 * The state of a word game: the word asked now.
 */
public class GameData {
    public WordItem currentWord;
}
