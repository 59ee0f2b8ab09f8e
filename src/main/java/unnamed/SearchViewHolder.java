/*
 * A list row holder that also keeps an untyped reference to its adapter, set after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the search results; adapter the SearchResultsAdapter it belongs to.
 */
public class SearchViewHolder extends RecyclerView.ViewHolder {
    public Object adapter;

    public SearchViewHolder(View itemView) {
        super(itemView);
    }
}
