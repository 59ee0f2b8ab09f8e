/*
 * Callback for menu changes; closeAll true means every level of the menu closes.
 */
package unnamed;

/**
 * Told that a menu changed (closeAll: the whole menu closes).
 */
public interface MenuChangeListener {
    void onMenuChanged(AppMenu menu, boolean closeAll);
}
