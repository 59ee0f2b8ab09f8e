/*
 * Receives menu item selections and change notices from a MenuModel.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);

    void onMenuChanged(MenuModel menu);
}
