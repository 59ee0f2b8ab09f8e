/*
 * Passes a click on to DownloadSignInClickListener.answer with the popup, turning the kind into a
 * yes or no answer.
 */
package unnamed;

import android.view.View;

/**
 * The buttons of the popup that asks to sign in before sharing: kind 0 cancel, kind 1 sign in;
 * the popup's listener is told the answer (DownloadSignInClickListener.answer).
 */
public final class ShareSignInClickListener implements View.OnClickListener {
    public final PopupDialog popup;
    public final byte kind;

    public ShareSignInClickListener(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 counts as yes; any other kind, not just 0, is passed on as no.
        DownloadSignInClickListener.answer(popup, kind == 1);
    }
}
