/*
 * Carries an immutable page change: its type and the word it concerns.
 */
package unnamed;

/**
 * A page of a word pager changed; type 6: the page of word was left.
 */
public final class PageEvent {
    public final int type;
    public final String word;

    public PageEvent(int type, String word) {
        this.type = type;
        this.word = word;
    }
}
