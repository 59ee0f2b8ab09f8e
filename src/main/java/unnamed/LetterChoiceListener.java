/*
 * A single-method callback that receives the index of the chosen letter.
 */
package unnamed;

/**
 * Told which letter choice the user picked (its index; negative for none).
 */
public interface LetterChoiceListener {
    void onLetterChosen(int index);
}
