/*
 * Handles a release on a popup's confirming button. Kind 26 passes a yes answer to
 * DownloadSignInClickListener.answer and stops there. Any other kind closes the popup, then tells
 * the listener stored in the popup's mediaContainer, as a ListenerHolder, that the dialog was
 * dismissed.
 */
package unnamed;

import android.view.View;

/**
 * A popup's confirming button. Kind 25: the placement result is seen: the popup's listener (kept
 * in its ListenerHolder by the dialog coordinator) is told it closed. Kind 26: sign up from the
 * register popup (its listener, a ConfirmListener, is told yes).
 */
public final class PlacementReadyAction implements TouchListener {
    public final PopupDialog popup;
    public final byte kind;

    public PlacementReadyAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        if (kind == 26) {
            DownloadSignInClickListener.answer(popup, true);
            return;
        }
        // The popup is closed before the listener runs, so the listener sees it already gone.
        popup.close(false);
        ListenerHolder holder = (ListenerHolder) popup.mediaContainer;
        // A missing holder or listener just skips the notice; mediaContainer must hold a
        // ListenerHolder, or the cast throws.
        if (holder != null && holder.listener != null) {
            ((DialogDismissCallback) holder.listener).onDialogDismissed();
        }
    }
}
