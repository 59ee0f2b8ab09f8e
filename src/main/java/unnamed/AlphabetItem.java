package unnamed;

/**
 * A letter of the alphabet as a game shows it.
 */
public class AlphabetItem {
    public String letter;

    public AlphabetItem(String letter) {
        this.letter = letter;
    }
}
