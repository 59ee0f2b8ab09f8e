package unnamed;

/**
 * A letter of the alphabet as a game shows it.
 */
public class AlphabetItem {
    public String letter;
    // "vowel", "cons" or "vowelcons" (the letter's group)
    public String type;

    public AlphabetItem(String letter) {
        this.letter = letter;
    }
}
