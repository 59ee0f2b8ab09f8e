/*
 * A toolbar that carries shared menu state for other code to reach: a menu view holding the
 * overflow presenter, a list of entry providers, and the listener told about menu changes. All
 * three are public fields, and a1 stays null until a caller sets it.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A toolbar whose menu others add entries to: a holds its menu view (with the overflow presenter
 * e), S0 the entry providers (b), a1 the callback told when its menu changes.
 */
public class MenuToolbar extends Toolbar {
    /**
     * The toolbar's menu view.
     */
    public static final class MenuView {
        public OverflowPresenter e;
    }

    /**
     * The providers of menu entries.
     */
    public static final class Providers {
        /**
         * A copy-on-write list, so providers can be added or removed while other code iterates the
         * list without a ConcurrentModificationException.
         */
        public final CopyOnWriteArrayList<MenuEntryProvider> b = new CopyOnWriteArrayList<>();
    }

    public final MenuView a = new MenuView();
    public final Providers S0 = new Providers();
    public MobileDataDialogListener a1;

    public MenuToolbar(Context context) {
        super(context);
    }
}
