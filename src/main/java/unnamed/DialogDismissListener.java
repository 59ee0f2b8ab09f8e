/*
 * One dismiss listener that covers several popups, chosen by kind. Each case reads what it needs
 * from the popup: its media container, which holds listeners or a video view, or its context,
 * which is used for storage.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.norvotix.widgets.MediaContainerView;

/**
 * A popup closed. Kind 0: the bonus game popup closed without play: its skip is carried out (not
 * offered again this session) and the dialog coordinator may show its next dialog. Kind 3: the
 * gift popup is not shown again. Kind 4: the sign-in popup closed unanswered (as later). Kind 8:
 * the shields video is released.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PopupDialog popup;
    public final byte kind;

    public DialogDismissListener(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                ContextHelper listeners = (ContextHelper) popup.mediaContainer;
                // Returns early without a holder or skip listener. A second dismiss therefore
                // finds the listener already cleared and records nothing again.
                if (listeners == null || listeners.secondaryListener == null) {
                    return;
                }
                ConfigProvider skip = (ConfigProvider) listeners.secondaryListener;
                // Both listeners are cleared before the skip is stored and the coordinator reset,
                // so the skip runs at most once per holder.
                listeners.primaryListener = null;
                listeners.secondaryListener = null;
                // The skip listener's second is the context used to store the session skip, and
                // its first is the coordinator.
                AppPreferences.setChallengeBonusSkipSession((Context) skip.second);
                DialogCoordinator coordinator = (DialogCoordinator) skip.first;
                coordinator.currentDialog = null;
                coordinator.challengeDialog = null;
                return;
            }
            case 3:
                // The key is marked in the database of the popup's context, so later checks see it
                // as shown.
                DbManager.getInstance((Context) popup.context).markShown("gift_3_days_shown");
                return;
            case 4:
                DownloadSignInClickListener.answer(popup, false);
                return;
            // Kind 8 and any other unlisted kind release the media container if the popup has one.
            default:
                if (popup.mediaContainer != null) {
                    ((MediaContainerView) popup.mediaContainer).release();
                }
        }
    }
}
