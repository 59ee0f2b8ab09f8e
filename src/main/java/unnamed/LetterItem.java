package unnamed;

/**
 * A letter (or letter group) of a letter game's lists: its text.
 */
public class LetterItem {
    public String text;
}
