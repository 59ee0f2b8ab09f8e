/*
 * Release action of the level warning popup. It closes the popup, then switches the main screen's
 * bottom navigation to the Learn tab.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

/**
 * Kind 0: the level warning popup's "choose a level": the Learn tab, with the levels, shows.
 */
public final class ChooseLevelAction implements TouchListener {
    public final PopupDialog popup;
    public final byte kind;

    public ChooseLevelAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        // The popup is closed before the tab changes, and its context must be a MainActivity for
        // the cast below.
        popup.close(false);
        MainActivity activity = (MainActivity) popup.context;
        // Without a bottom navigation the popup still closes, but no tab changes.
        if (activity.bottomNav != null) {
            activity.bottomNav.setSelectedItemId(R.id.dash_menu_learn);
        }
    }
}
