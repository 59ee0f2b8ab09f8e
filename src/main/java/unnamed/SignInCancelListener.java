/*
 * Turns cancelling the popup into a call to DownloadSignInClickListener.answer with no, whatever
 * the kind.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A sign-in popup was cancelled (kind 3 before a download, 4 before sharing): as if answered
 * later.
 */
public final class SignInCancelListener implements DialogInterface.OnCancelListener {
    public final PopupDialog popup;
    public final byte kind;

    public SignInCancelListener(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cancelled dialog argument isn't used; the popup given at construction is the one
        // answered.
        DownloadSignInClickListener.answer(popup, false);
    }
}
