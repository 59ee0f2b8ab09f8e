/*
 * Release handler that closes its popup with false on every release, whatever the view.
 */
package unnamed;

import android.view.View;

/**
 * Kind 2: the OK of the popup that counts the friends who joined closes it.
 */
public final class ReferralOkAction implements TouchListener {
    public final PopupDialog popup;
    public final byte kind;

    public ReferralOkAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        popup.close(false);
    }
}
