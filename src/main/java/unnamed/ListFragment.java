package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen with a list: its recycler view and the adapter it shows.
 */
public class ListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    /**
     * The list shows its items again.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
