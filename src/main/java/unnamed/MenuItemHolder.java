/*
 * Holds a shown menu item's icon view and its title text for binding.
 */
package unnamed;

import android.view.View;

/**
 * An item of a menu as it is shown: its icon and its title.
 */
public class MenuItemHolder {
    public View iconView;
    public CharSequence title;
}
