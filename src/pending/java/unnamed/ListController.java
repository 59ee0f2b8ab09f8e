package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An onboarding step with a title and a list.
 */
public class ListController extends BaseFragment3 {
    public TextView titleText;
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
