/*
 * An onboarding fragment that keeps its title view, the container the title is sized against, and
 * the adapter of its list.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An onboarding step with a title and a list.
 */
public class ListController extends BaseFragment3 {
    // Its title (fitted and faded in by TaskRunner2 kind 25) and the view it is fitted to.
    public TextView titleView;
    public View container;
    public RecyclerView.Adapter adapter;

    /**
     * The list shows its items again.
     */
    public void refresh() {
        // Until an adapter is set, refresh does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
