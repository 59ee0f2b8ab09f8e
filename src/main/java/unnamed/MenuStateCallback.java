/*
 * Presenter callback; onSelect returns true when it handled the submenu itself and false
 * otherwise.
 */
package unnamed;

/**
 * The callback of a menu's presenter: a menu closed, or a submenu was opened (true when it was
 * taken care of).
 */
public interface MenuStateCallback {
    void onStateChanged(MenuModel menu, boolean allMenusClosing);

    boolean onSelect(MenuModel menu);
}
