/*
 * A BaseFragment that keeps the views of its list screen in public fields, for other code to fill
 * and refresh.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen with a list: its recycler view and the adapter it shows.
 */
public class ListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    // A list whose items can all be picked at once: its "select all" box and label, and whether
    // the box is being set from the list (so its listener leaves the items alone).
    public android.widget.CheckBox selectAllBox;
    public android.widget.TextView selectAllLabel;
    public boolean updatingSelection;

    /**
     * The list shows its items again.
     */
    public void refresh() {
        // refresh does nothing until an adapter is set; after that, notifyDataSetChanged has the
        // RecyclerView rebind every visible row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
