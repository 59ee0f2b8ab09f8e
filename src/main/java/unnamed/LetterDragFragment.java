/*
 * An abstract drag-game fragment that holds the letter array, the index of the current letter and
 * a count of drop attempts.
 */
package unnamed;

/**
 * The letter drag game of DragTouchListener (mode 3 and above): the letters go to their places in
 * order; once currentIndex has passed the last letter, presses do nothing.
 */
public abstract class LetterDragFragment extends DragGameFragment {
    public String[] letters;
    public int currentIndex;
    public int dropAttempts;
}
