package unnamed;

/**
 * One letter cell of a guess, or one key of the challenge keyboard. State 0 is empty or not yet
 * checked, 1 the letter in its place, 2 in the word elsewhere, 3 not in the word; keys below 0
 * are controls (-1 the '<' key).
 */
public final class Cell {
    public String letter;
    /**
     * Both fields are mutable, so the same cell is updated in place when its letter or state
     * changes.
     */
    public int state;

    public Cell(String letter, int state) {
        this.letter = letter;
        this.state = state;
    }
}
