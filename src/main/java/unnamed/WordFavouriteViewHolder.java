/*
 * A FavouriteRowHolder for word rows that adds nothing to its base.
 */
package unnamed;

import android.view.View;

/**
 * A word of the search results while favourites are picked.
 */
public class WordFavouriteViewHolder extends FavouriteRowHolder {
    public WordFavouriteViewHolder(View view) {
        super(view);
    }
}
