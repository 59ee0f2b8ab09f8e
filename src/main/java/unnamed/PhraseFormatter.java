/*
 * Callers pass a word's index and the highlight flag, and receive the text to display.
 */
package unnamed;

/**
 * The text of a word of PhraseDragFragment's phrase (its index in the phrase), marked when
 * highlight is set.
 */
public interface PhraseFormatter {
    CharSequence format(int index, boolean highlight);
}
