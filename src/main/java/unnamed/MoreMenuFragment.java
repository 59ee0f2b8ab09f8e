package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Appearance section of the More menu, with font, passcode, animation and sound rows in a fixed
 * order.
 */
public class MoreMenuFragment extends BaseFragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_parent_layout, container, false);
    }

    public void onResume() {
        super.onResume();
        Observers.register(this, new FragmentCallback(this, (byte) 10));
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context, no resources or preferences can be read, so no rows are built.
        if (getContext() == null) {
            return;
        }
        List<MoreMenuItem> arrayListData = new ArrayList<>();

        String text = getResources().getString(R.string.more_menu_item_font);
        // A stored font dimension of 2 picks logo_font_2. Any other value picks logo_font_1.
        int res = AppPreferences.getTextFontDimension(getContext()) == 2 ? R.drawable.logo_font_2 : R.drawable.logo_font_1;
        arrayListData.add(new MoreMenuItem(15, 1, res, text));

        String menuTitle = getResources().getString(R.string.m_m_i_t);
        arrayListData.add(new MoreMenuItem(37, 1, R.drawable.ic_passcode, menuTitle));

        String animationsTitle = getResources().getString(R.string.more_menu_item_app_animations);
        String animationsDescription = getResources().getString(R.string.more_menu_item_app_animations_description);
        boolean animationsSelected = AppPreferences.isAppAnimationsEnabled(getContext());
        arrayListData.add(new MoreMenuItem(25, R.drawable.ic_animation, animationsTitle, animationsDescription, animationsSelected));

        String soundTitle = getResources().getString(R.string.more_menu_item_sound);
        String soundDescription = getResources().getString(R.string.more_menu_item_sound2);
        // The sound row shows as selected only when SoundState.state is 1.
        boolean soundSelected = SoundState.state == 1;
        arrayListData.add(new MoreMenuItem(28, R.drawable.ic_progress_volume_on, soundTitle, soundDescription, soundSelected));

        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        menuList = recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // While suppressed, layout requests are held back, so later changes do not relayout
            // the fixed rows.
            recyclerView.suppressLayout(true);
            MoreMenuAdapter adapter = new MoreMenuAdapter(27, getContext(), arrayListData);
            recyclerView.setAdapter(adapter);
            // The adapter is built with the same 27 that setMenuType receives below.
            adapter.listener = new ActionHandler(this, (byte) 13);
        }
        // Runs even when the recycler view is missing.
        setMenuType(27);
        AnalyticsLogger.logEvent("screen_name", "screen_more_appearance", FirebaseAnalytics.getInstance(getActivity()), "screen_view");
    }

    // The menu's list (ActionRunnable2 kind 28 puts it back at the position kept).
    public RecyclerView menuList;
}
