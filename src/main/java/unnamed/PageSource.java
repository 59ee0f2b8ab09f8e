/*
 * Supplies one pager page for each word in items.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The adapter of a word pager: one page for each word of items.
 */
public abstract class PageSource extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WordItem> items;

    @Override
    public int getItemCount() {
        // A null items counts as zero pages rather than throwing.
        return items != null ? items.size() : 0;
    }

    // The context of the screen the pages are shown in (held weakly).
    public java.lang.ref.Reference contextRef;
}
