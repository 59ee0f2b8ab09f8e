package unnamed;

import android.view.Window;

/**
 * The window of an activity that shows its options menu.
 */
public class ActivityMenuHost {
    public final Window window;
    public AppMenu optionsMenu;

    public ActivityMenuHost(Window window) {
        this.window = window;
    }

    public void setOptionsMenu(AppMenu menu) {
        if (optionsMenu == menu) {
            return;
        }
        optionsMenu = menu;
        window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }
}
