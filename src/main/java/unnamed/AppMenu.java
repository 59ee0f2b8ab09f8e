package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A screen's options menu.
 */
public class AppMenu extends MenuBuilder {
    public AppMenu(Context context) {
        super(context);
    }
}
