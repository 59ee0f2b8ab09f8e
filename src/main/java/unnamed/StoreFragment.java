package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * The Store tab of the main screen.
 */
public class StoreFragment extends BaseFragment {
    // The item whose buy button was pressed last (TaggedPair's store click).
    public StoreItem selectedItem;
    // The store's accent colour ("#RRGGBB"), for the names its messages mark.
    public String accentColor = "#1E88E5";

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_screen, container, false);
        ((TextView) view.findViewById(R.id.tab_title)).setText(R.string.dash_menu_store_title);
        return view;
    }

    /**
     * Builds the store's view again (after a change of the user's plan), while the tab is shown.
     */
    public void refresh(android.content.Context context) {
        if (isAdded() && !isStateSaved()) {
            getParentFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }
}
