/*
 * Toggles a search result's favourite state when its bookmark is released, then repaints the
 * bookmark icons of the row. The shared toggle flips the id in the adapter's in-memory set, stores
 * the new state through Favourites, and refreshes the matching favourites count. The row's icons
 * are then set to one of two images, depending on the returned state.
 */
package unnamed;

import android.view.View;

/**
 * The bookmark of a search result's row: a tap makes the phrase (here; words in
 * WordBookmarkListener) a favourite or no longer one. Kind 1 (the open row) shows the new state on
 * both its bookmark icons, kind 0 (the closed row) on the row's icon.
 */
public class PhraseBookmarkListener implements TouchListener {
    public final SearchResultsAdapter adapter;
    /**
     * 3 for phrases; any other value is counted as words by toggle.
     */
    public final int app;
    public final int id;
    public final ExpandableHost holder;
    public final byte kind;

    public PhraseBookmarkListener(SearchResultsAdapter adapter, GameItem item, PhraseViewHolder holder, byte kind) {
        this(adapter, 3, item.id, holder, kind);
    }

    public PhraseBookmarkListener(SearchResultsAdapter adapter, int app, int id, ExpandableHost holder, byte kind) {
        this.adapter = adapter;
        this.app = app;
        this.id = id;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        // The icons are updated only after toggle has changed the adapter's set, so they always
        // show the new state.
        int image = toggle(adapter, app, id) ? 2131232136 : 2131232135;
        holder.favouriteIcon.setImageResource(image);
        // The closed-row icon is always updated; kind 1 also updates the expanded icon, so the two
        // never disagree.
        if (kind == 1) {
            holder.favouriteIconExpanded.setImageResource(image);
        }
    }

    /**
     * Makes item id of app a favourite, or no longer one, and keeps it; the count of favourites
     * follows. Returns whether it is a favourite now.
     */
    public static boolean toggle(SearchResultsAdapter adapter, int app, int id) {
        // The new state is the opposite of the current membership. For example, an id not yet in
        // favouriteIds becomes a favourite and is added.
        boolean favourite = !adapter.favouriteIds.contains(id);
        if (favourite) {
            adapter.favouriteIds.add(id);
        } else {
            adapter.favouriteIds.remove(id);
        }
        // The change is written to storage after the in-memory set changes, keyed by the adapter's
        // language, app and id.
        Favourites.set(adapter.language, app, id, favourite);
        if (app == 3) {
            adapter.updateFavouritePhraseCount();
        } else {
            adapter.updateFavouriteWordCount();
        }
        return favourite;
    }
}
