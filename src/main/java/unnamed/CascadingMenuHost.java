/*
 * Holds the state shared by an open cascading menu.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup of cascading menus: the levels open now, outermost first, and the handler that opens a
 * submenu a moment after the pointer rests on its item.
 */
public final class CascadingMenuHost {
    /**
     * Bound to the main looper, so a delayed submenu opens on the UI thread wherever it is posted
     * from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuLevel> menus = new ArrayList<>();
    // Set while a level is closed from the hover step, so the close is known as its own
    public boolean closing;
}
