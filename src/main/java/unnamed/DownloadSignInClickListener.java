/*
 * Each button turns its kind into a yes/no answer, where only kind 1 means yes, and hands it to
 * answer, which does the closing and telling.
 */
package unnamed;

import android.view.View;

/**
 * The buttons of the popup that asks to sign in before a download: kind 0 later, kind 1 sign in.
 * The popup's listener (its mediaContainer, a ConfirmListener) is told the answer once, as the
 * popup closes.
 */
public final class DownloadSignInClickListener implements View.OnClickListener {
    public final PopupDialog popup;
    public final byte kind;

    public DownloadSignInClickListener(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        answer(popup, kind == 1);
    }

    /**
     * Closes the popup and tells its listener the answer, once (later answers find none).
     */
    public static void answer(PopupDialog popup, boolean yes) {
        Object listener = popup.mediaContainer;
        // Cleared before close, so anything close sets off, or a second tap, finds no listener; a
        // listener that is not a ConfirmListener gets no answer.
        popup.mediaContainer = null;
        popup.close(false);
        if (listener instanceof ConfirmListener) {
            ((ConfirmListener) listener).onConfirmed(yes);
        }
    }
}
