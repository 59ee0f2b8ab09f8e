/*
 * A mutable letter entry; type and view start null and are filled in by the game that shows the
 * letter.
 */
package unnamed;

/**
 * A letter of the alphabet as a game shows it.
 */
public class AlphabetItem {
    public String letter;
    // "vowel", "cons" or "vowelcons" (the letter's group)
    public String type;
    // The view that shows the letter.
    public android.view.View view;

    public AlphabetItem(String letter) {
        this.letter = letter;
    }
}
