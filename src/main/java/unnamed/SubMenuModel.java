/*
 * getRoot is handed to the parent, so a chain of submenus reports whatever the top model's getRoot
 * returns.
 */
package unnamed;

import android.content.Context;

/**
 * A submenu: its parent menu and the item it opens from.
 */
public class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuItemRef item;

    public SubMenuModel(Context context, MenuModel parent, MenuItemRef item) {
        super(context);
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel getRoot() {
        return parent.getRoot();
    }
}
