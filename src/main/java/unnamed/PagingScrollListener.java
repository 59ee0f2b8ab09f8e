/*
 * Asks a content screen for its next page once its list is scrolled down to the last row. Each
 * scroll event reads the row count from the fragment's adapter. The load runs at most once for
 * each count, so more scrolling at the bottom does nothing until new rows raise the count.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Kind 0: a content screen's paged list (owner the DispatchRunnable2 that filled it): once its
 * last row shows, the fragment's pageLoader is asked for the next page, once per row count.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final DispatchRunnable2 owner;
    public final LinearLayoutManager layoutManager;
    public final ArrayList items;
    public final View root;
    public final byte kind;
    /**
     * Row count at which a load was last asked for. It starts at -1, so the first non-zero count
     * always qualifies.
     */
    private int requestedAt = -1;

    public PagingScrollListener(DispatchRunnable2 owner, LinearLayoutManager layoutManager, ArrayList items, View root, byte kind) {
        this.owner = owner;
        this.layoutManager = layoutManager;
        this.items = items;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ContentFragment fragment = (ContentFragment) owner.tertiary;
        int count = fragment.adapter != null ? fragment.adapter.getItemCount() : 0;
        if (count == 0 || requestedAt == count || layoutManager.findLastVisibleItemPosition() < count - 1) {
            return;
        }
        requestedAt = count;
        if (fragment.pageLoader != null) {
            fragment.pageLoader.run();
        }
    }
}
