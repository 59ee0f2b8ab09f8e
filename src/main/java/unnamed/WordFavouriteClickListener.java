/*
 * Adapts a word's favourite row to FavouriteClickListener, passing the fixed value 2 and the
 * word's id.
 */
package unnamed;

/**
 * A word's row of the search results while favourites are picked (see FavouriteClickListener).
 */
public final class WordFavouriteClickListener extends FavouriteClickListener {
    public WordFavouriteClickListener(SearchResultsAdapter adapter, WordItem item, WordFavouriteViewHolder holder, byte kind) {
        super(adapter, 2, item.id, holder, kind);
    }
}
