/*
 * Handles a popup button, by click or by touch release. Kind 18 takes the play listener from the
 * popup's ContextHelper, clears both stored listeners, closes the popup and then calls play. Every
 * other kind, kind 27 included, only closes the popup.
 */
package unnamed;

import android.view.View;

/**
 * A popup's button. Kind 18: play the bonus game (the play listener of the popup's ContextHelper
 * is told once the popup closes; the skip listener is dropped). Kind 27: cancel the favourites
 * list dialog.
 */
public final class PlayClickAction implements ViewClickCallback, TouchListener {
    public final PopupDialog popup;
    public final byte kind;

    public PlayClickAction(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onViewClick(View view) {
        if (kind == 18) {
            ContextHelper listeners = (ContextHelper) popup.mediaContainer;
            Object play = null;
            if (listeners != null) {
                play = listeners.primaryListener;
                // Both listeners are cleared before close, so close finds neither of them set.
                listeners.primaryListener = null;
                listeners.secondaryListener = null;
            }
            popup.close(false);
            // play runs after the close, and only if a ContextHelper with a play listener was
            // present.
            if (play != null) {
                ((ChallengeCallback) play).play();
            }
            return;
        }
        popup.close(false);
    }

    @Override
    public void onRelease(View view) {
        // A touch release takes the same path as a click.
        onViewClick(view);
    }
}
