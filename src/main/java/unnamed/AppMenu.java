/*
 * MenuBuilder subclass whose getRootMenu returns the root typed as AppMenu.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A screen's options menu.
 */
public class AppMenu extends MenuBuilder {
    public AppMenu(Context context) {
        super(context);
    }

    /**
     * The menu this one belongs to: itself, or for a submenu the menu it opened from.
     */
    @Override
    public AppMenu getRootMenu() {
        // The cast throws ClassCastException if the root menu is not an AppMenu.
        return (AppMenu) super.getRootMenu();
    }
}
