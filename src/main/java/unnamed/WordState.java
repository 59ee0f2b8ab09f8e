/*
 * A plain mutable pair of ints, both 0 until a caller sets them.
 */
package unnamed;

/**
 * One answer state of a session: the game (wordId, as the games list compares it with a game id)
 * and how many answers it counted.
 */
public class WordState {
    public int wordId;
    public int answerCount;
}
