/*
 * A click and a touch release both end in onViewClick, so the two routes behave alike. Kind 28
 * answers the popup's listener with false and returns without closing the popup here. Every other
 * kind closes the popup with false.
 */
package unnamed;

import android.view.View;

/**
 * A popup's button that closes it without going on. Kind 16: skip the bonus game (its skip is
 * carried out as the popup closes, DialogDismissListener kind 0). Kind 28: register later (the
 * popup's listener, a ConfirmListener, is told no).
 */
public final class SkipClickAction implements ViewClickCallback, TouchListener {
    public final PopupDialog popup;
    public final byte kind;

    public SkipClickAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onViewClick(View view) {
        if (kind == 28) {
            DownloadSignInClickListener.answer(popup, false);
            return;
        }
        popup.close(false);
    }

    @Override
    public void onRelease(View view) {
        onViewClick(view);
    }
}
