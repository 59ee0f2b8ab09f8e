/*
 * A mutable holder for one letter entry: its text, its single character and flags for tapping,
 * matching and hint reveal. enabled starts true and the other flags start false.
 */
package unnamed;

/**
 * A letter (or letter group) of a letter game's lists: its text.
 */
public class LetterItem {
    public String text;

    // In a letter game's lists: whether it can still be tapped, and whether it was matched.
    public boolean enabled = true;
    public boolean checked;

    // The letter's character, and whether a hint revealed it (ActionDispatcher2 kind 5).
    public char character;
    public boolean revealed;
}
