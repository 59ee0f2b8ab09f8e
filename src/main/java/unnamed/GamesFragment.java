package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of games; reload shows it again.
 */
public class GamesFragment extends BaseFragment {
    public RecyclerView list;

    public void reload() {
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
