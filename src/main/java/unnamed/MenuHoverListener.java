/*
 * Hover callback pair: scheduleNext queues the opening of an item's submenu, and
 * cancelPendingCallbacks drops anything queued for that item.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Told when the pointer enters or leaves an item of a menu, to open or cancel its submenu.
 */
public interface MenuHoverListener {
    void scheduleNext(MenuModel menu, MenuEntry item);

    void cancelPendingCallbacks(MenuModel menu, MenuItem item);
}
