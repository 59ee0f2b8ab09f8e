/*
 * Reports whether the overflow popup shows; a missing popup counts as not showing.
 */
package unnamed;

import android.widget.PopupWindow;

/**
 * The overflow menu of a toolbar; showing while its popup is.
 */
public final class OverflowPresenter {
    public PopupWindow popup;

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }
}
