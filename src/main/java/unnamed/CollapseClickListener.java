/*
 * Click handler that collapses an open search-result row: it clears the adapter's selection and
 * rebinds that row.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Kind 16: the close button of an open phrase of the search results closes it (words use
 * RetryClickListener kind 6).
 */
public final class CollapseClickListener implements View.OnClickListener {
    public final ExpandableHost holder;
    public final byte kind;

    public CollapseClickListener(ExpandableHost holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        collapse(holder);
    }

    /**
     * The row's list no longer keeps it open, and binds it closed again.
     */
    public static void collapse(ExpandableHost holder) {
        ViewParent parent = holder.itemView.getParent();
        // Does nothing unless the row sits in a RecyclerView whose adapter is a
        // SearchResultsAdapter. A detached row, for example, has no such parent.
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() instanceof SearchResultsAdapter) {
            SearchResultsAdapter adapter = (SearchResultsAdapter) ((RecyclerView) parent).getAdapter();
            // The selection is cleared before notifyItemChanged so that the rebind already sees
            // it.
            adapter.selectedId = -1;
            adapter.notifyItemChanged(holder.getAdapterPosition());
        }
    }
}
