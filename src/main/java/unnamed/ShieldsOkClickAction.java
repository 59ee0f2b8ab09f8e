/*
 * Closes its popup on any click, passing false to close, whatever the kind.
 */
package unnamed;

import android.view.View;

/**
 * Kind 19: the OK of the shields popup closes it.
 */
public final class ShieldsOkClickAction implements ViewClickCallback {
    public final PopupDialog popup;
    public final byte kind;

    public ShieldsOkClickAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onViewClick(View view) {
        popup.close(false);
    }
}
