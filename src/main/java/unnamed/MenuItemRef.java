/*
 * Identifies, by id only, the menu item that a submenu opens from.
 */
package unnamed;

/**
 * The menu item a submenu opens from, by id.
 */
public final class MenuItemRef {
    public final int id;

    public MenuItemRef(int id) {
        this.id = id;
    }
}
