/*
 * Switches the given MainActivity's bottom navigation to the Learn item; unlike
 * MainScreenController, it starts no new activity.
 */
package unnamed;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

/**
 * Takes the user back to the main screen's Learn tab.
 */
public final class MainScreenHelper {
    public Object host;

    public MainScreenHelper(Object host) {
        this.host = host;
    }

    public void openMain(MainActivity activity) {
        activity.bottomNav.setSelectedItemId(R.id.dash_menu_learn);
    }
}
