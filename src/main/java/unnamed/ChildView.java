package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A screen with a list of items (its adapter shows items).
 */
public class ChildView extends BaseFragment {
    public final ArrayList items = new ArrayList();
    public RecyclerView.Adapter adapter;

    /**
     * Shows the items again.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
