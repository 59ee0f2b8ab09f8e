/*
 * Tracks a window's options menu and panels, and tells the window's callback when a panel closes.
 * closePanel goes through setOpenPanel, which reports a close through onPanelClosed.
 * setOptionsMenu makes the window rebuild its options panel menu only when the menu object
 * actually changes.
 */
package unnamed;

import android.view.Window;

/**
 * The window of an activity that shows its options menu.
 */
public class ActivityMenuHost {
    public final Window window;
    public AppMenu optionsMenu;

    // The window's panels by feature id (null where none was opened).
    public PanelState[] panels;
    // False once the activity is going away: no menu opens any more.
    public boolean menuVisible = true;
    // While true (an action mode shows) the window's callback is not told that a menu opens.
    public boolean overlayBlocked;

    public ActivityMenuHost(Window window) {
        this.window = window;
    }

    /**
     * Tells the window's callback that the panel of featureId closed with menu (the panel's own
     * menu when null); nothing for a panel that isn't open.
     */
    public void setOpenPanel(int featureId, PanelState panel, android.view.Menu menu) {
        // A null panel skips the open check, so the callback is told with menu as given, even when
        // that is null.
        if (panel != null) {
            if (!panel.open) {
                return;
            }
            if (menu == null) {
                menu = panel.menu;
            }
        }
        Window.Callback callback = window.getCallback();
        // With no callback, or with menuVisible false once the activity is going away, nobody is
        // told.
        if (callback != null && menuVisible) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /**
     * Closes the panel; closeAll: the window's callback is told.
     */
    public void closePanel(PanelState panel, boolean closeAll) {
        // This must run before open is cleared: setOpenPanel returns early for a panel that is not
        // open, so swapping the two steps would silence the callback.
        if (panel.open && closeAll) {
            setOpenPanel(panel.featureId, panel, null);
        }
        panel.open = false;
    }

    public void setOptionsMenu(AppMenu menu) {
        // The same instance leaves nothing to rebuild, so the invalidation is skipped; any new
        // menu, null included, invalidates the options panel.
        if (optionsMenu == menu) {
            return;
        }
        optionsMenu = menu;
        window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }
}
