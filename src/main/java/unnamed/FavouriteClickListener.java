/*
 * On release, flips the favourite state of item id in app through PhraseBookmarkListener.toggle
 * and selects or deselects the row's toggle view to match the returned value. The GameItem
 * constructor fixes app at 3 and takes the id from the item, while the other constructor lets the
 * caller choose both.
 */
package unnamed;

import android.view.View;

/**
 * Kind 14: a row of the search results while favourites are picked; a tap on it or on its toggle
 * makes the phrase (here; words in WordFavouriteClickListener) a favourite or no longer one.
 */
public class FavouriteClickListener implements TouchListener {
    public final SearchResultsAdapter adapter;
    public final int app;
    public final int id;
    public final FavouriteRowHolder holder;
    public final byte kind;

    public FavouriteClickListener(SearchResultsAdapter adapter, GameItem item, PhraseFavouriteViewHolder holder, byte kind) {
        this(adapter, 3, item.id, holder, kind);
    }

    public FavouriteClickListener(SearchResultsAdapter adapter, int app, int id, FavouriteRowHolder holder, byte kind) {
        this.adapter = adapter;
        this.app = app;
        this.id = id;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        // The toggle's look follows toggle's result rather than its own earlier state, so the view
        // matches what was stored.
        holder.favouriteToggle.setSelected(PhraseBookmarkListener.toggle(adapter, app, id));
    }
}
