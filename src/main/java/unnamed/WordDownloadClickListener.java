/*
 * Adapts a word row to PhraseDownloadClickListener, passing the fixed value 2 and the word's
 * presentationId rather than its id.
 */
package unnamed;

/**
 * The download controls of a word of the search results (see PhraseDownloadClickListener).
 */
public final class WordDownloadClickListener extends PhraseDownloadClickListener {
    public WordDownloadClickListener(SearchResultsAdapter adapter, WordItem item, WordViewHolder holder, byte kind) {
        super(adapter, 2, item.presentationId, holder, kind);
    }
}
