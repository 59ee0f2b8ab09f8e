/*
 * Adds no members of its own; the row's view is passed straight to FavouriteRowHolder.
 */
package unnamed;

import android.view.View;

/**
 * A phrase of the search results while favourites are picked.
 */
public class PhraseFavouriteViewHolder extends FavouriteRowHolder {
    public PhraseFavouriteViewHolder(View view) {
        super(view);
    }
}
