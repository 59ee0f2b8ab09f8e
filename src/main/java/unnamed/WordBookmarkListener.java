/*
 * Adapts a word row to PhraseBookmarkListener, passing the fixed value 2 and the word's id.
 */
package unnamed;

/**
 * The bookmark of a word of the search results (see PhraseBookmarkListener).
 */
public final class WordBookmarkListener extends PhraseBookmarkListener {
    public WordBookmarkListener(SearchResultsAdapter adapter, WordItem item, WordViewHolder holder, byte kind) {
        super(adapter, 2, item.id, holder, kind);
    }
}
