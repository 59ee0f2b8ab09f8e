/*
 * One class for several roles, chosen by kind. As a DialogHolder, refreshDialog treats target as a
 * PopupDialog and rebuilds its dialog. It closes a showing dialog quietly, then shows the popup
 * again by type if the context is still usable.
 */
package unnamed;

import android.content.Context;

/**
 * Kind 27: the handle of a popup the dialog coordinator shows by type (the placement result);
 * refreshing shows it again.
 */
public final class ListenerDisposable implements DialogHolder {
    public final Object target;
    public final byte kind;

    public ListenerDisposable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 24: the holder a popup keeps its listener in (the favourites list popup: the callback
    // that takes the chosen name, SaveFavoriteAction).
    public Object callback;

    public ListenerDisposable(byte kind) {
        this(null, kind);
    }

    @Override
    public void refreshDialog() {
        PopupDialog popup = (PopupDialog) target;
        if (popup.dialog != null && popup.dialog.isShowing()) {
            // closed to be shown again, not answered: its listeners are not told
            popup.dialog.setOnDismissListener(null);
            popup.dialog.setOnCancelListener(null);
            popup.dialog.dismiss();
        }
        // This step runs even when no dialog was showing, so a refresh also opens a closed popup;
        // when the context check fails, nothing is shown.
        if (AppUtils.isContextValid((Context) popup.context)) {
            popup.showDialogByType(true);
        }
    }

    // Kind 22: content a view received (a paste or a drop), as built by ActionHandler kind 22.
    public ListenerDisposable(android.view.ContentInfo content) {
        this(content, (byte) 22);
    }
}
