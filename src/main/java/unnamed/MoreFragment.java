/*
 * Listens on the default EventBus while started and reacts to the Font row of its own menu. A
 * matching event flips the stored text_font_dimension between 1 and 2. It then reselects the More
 * item of the bottom navigation so the tab is rebuilt with the new size.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The More tab of the main screen: MoreMenuFragment's list under the name the tab switch uses. It
 * takes the options that its rows post (OptionEvent of its menu): the Font row switches the text
 * between the two font sizes that the row's icons show (text_font_dimension 1 and 2), and the tab
 * is built again to show it.
 */
public class MoreFragment extends MoreMenuFragment {
    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when a subscriber registers twice, so this check lets onStart run again
        // without that error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionEvent(OptionEvent event) {
        Context context = getContext();
        // Events from other menus or other options are ignored, as are all events while the
        // fragment is not hosted by MainActivity.
        if (event.source != menuType || event.option != 15 || !(context instanceof MainActivity)) {
            return;
        }
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        if (preferences != null) {
            // A stored 2 becomes 1 and any other value becomes 2. Without preferences the size
            // stays the same, but the tab is still reselected.
            preferences.edit().putInt("text_font_dimension", AppPreferences.getTextFontDimension(context) == 2 ? 1 : 2).apply();
        }
        MainActivity activity = (MainActivity) context;
        activity.forceReselect = true;
        activity.bottomNav.setSelectedItemId(R.id.dash_menu_more);
    }
}
