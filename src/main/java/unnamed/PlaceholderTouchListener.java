/*
 * Sends a tap on a placeholder to the Store tab of the bottom navigation. The switch treats every
 * kind the same: 8 and default share one branch.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

/**
 * Kind 8: the dashboard's "more subtopics" entry, whose subtopics are in the levels that open
 * with a purchase, leads to the Store tab.
 */
public final class PlaceholderTouchListener implements TouchListener {
    public final byte kind;

    public PlaceholderTouchListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
            case 8:
            default:
                // Acts only when the view's context is a MainActivity itself; any other context,
                // including a wrapper around one, leaves the tap with no effect.
                if (view.getContext() instanceof MainActivity) {
                    ((MainActivity) view.getContext()).bottomNav.setSelectedItemId(R.id.dash_menu_store);
                }
                return;
        }
    }
}
