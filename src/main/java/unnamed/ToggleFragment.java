/*
 * ToggleSettings writes the switch to the private languages_preferences file; refresh only redraws
 * the fragment's root view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A settings screen with a switch (toggleKey) stored in the app's preferences; switching it on
 * shows the screen again.
 */
public class ToggleFragment extends BaseFragment implements Refresher {
    public String toggleKey;
    public ToggleSettings settings;

    public static class ToggleSettings {
        public final SharedPreferences prefs;

        public ToggleSettings(Context context) {
            prefs = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        }

        public void setToggle(String key, boolean enabled) {
            // apply updates memory at once and writes to disk in the background.
            prefs.edit().putBoolean(key, enabled).apply();
        }
    }

    @Override
    public void refresh() {
        // getView is null before the view exists and after it is destroyed, and then refresh does
        // nothing.
        if (getView() != null) {
            getView().invalidate();
        }
    }
}
