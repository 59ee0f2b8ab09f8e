/*
 * Extends MenuBuilder unchanged except for getRoot, which returns the menu itself, so a root
 * lookup never walks up to a parent.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A menu, as androidx's MenuBuilder.
 */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }

    /**
     * The menu at the top of this one (a menu is its own).
     */
    public MenuModel getRoot() {
        return this;
    }
}
