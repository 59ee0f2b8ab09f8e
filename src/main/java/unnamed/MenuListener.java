/*
 * Window menu callbacks; onPanelOpened returns false to stop a menu from opening.
 */
package unnamed;

/**
 * Told about a window's menus: one closed (closeAll: the whole menu) or one opens (true if it
 * may).
 */
public interface MenuListener {
    void onMenuChanged(AppMenu menu, boolean closeAll);

    boolean onPanelOpened(AppMenu menu);
}
