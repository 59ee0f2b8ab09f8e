/*
 * The constructor sets only the menu, so openSubMenuId starts at 0, with no submenu open, and
 * callback starts null.
 */
package unnamed;

/**
 * The presenter of an action menu: its menu, the submenu open (by item id; 0 none) and its host's
 * callback.
 */
public class ActionMenuHost {
    public MenuModel menu;
    public int openSubMenuId;
    public MenuStateCallback callback;

    public ActionMenuHost(MenuModel menu) {
        this.menu = menu;
    }
}
