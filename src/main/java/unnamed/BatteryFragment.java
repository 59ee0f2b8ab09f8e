package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The battery screen of a course: its groups (BatteryItem, the one at selectedIndex picked) in
 * battery_recycler under a header, the loading dialog while they load, and the state of the view
 * (viewState, the empty view's visibility).
 */
public class BatteryFragment extends BaseFragment {
    public LoadingDialog loadingDialog;
    public ArrayList items = new ArrayList();
    public View rootView;
    public View emptyView;
    public int selectedIndex;
    public FragmentActivity activity;
    public int courseId;
    public LinearLayout headerLayout;
    public int viewState;

    /**
     * The screen is in state (4: its groups loaded); the empty view takes emptyVisibility.
     */
    public void setViewState(View root, int state, int emptyVisibility) {
        viewState = state;
        if (emptyView != null) {
            emptyView.setVisibility(emptyVisibility);
        }
    }

    /**
     * The list shows its groups again.
     */
    public void refresh() {
        RecyclerView recycler = rootView != null ? rootView.findViewById(R.id.battery_recycler) : null;
        if (recycler != null && recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
    }
}
