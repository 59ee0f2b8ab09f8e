/*
 * One listener type that covers two unrelated roles, chosen by constructor. With a handler it
 * closes a panel or sheet when a dialog is dismissed. With a dispatcher it acts on a yes answer by
 * kind. Each instance has only one of handler and dispatcher set, so only the matching method may
 * be called on it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Told when a dialog built for a panel closes: kind 0 closes the panel (a PanelController), kind
 * 1 hides the sheet (a SheetController); the handler's target is what closes.
 */
public final class DialogCallback implements DialogInterface.OnDismissListener, ConfirmListener {
    /**
     * Null when built with a dispatcher. onDismiss reads it without a check.
     */
    public final MultiActionHandler2 handler;
    public final byte kind;

    public DialogCallback(MultiActionHandler2 handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    // The answers to an ActionDispatcher's questions (its target the screen): kind 7 the tutorial
    // reset (a SettingsFragment), 12 signing up to use a promo code (a SettingsFragment), 16 the
    // locked level (a LockedLevelInfo).
    public ActionDispatcher dispatcher;

    /**
     * This form leaves handler null, so such an instance must only receive onConfirmed.
     */
    public DialogCallback(ActionDispatcher dispatcher, byte kind) {
        this.handler = null;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        // A no answer does nothing, whatever the kind.
        if (!confirmed) {
            return;
        }
        switch (kind) {
            case 7: {
                // every tutorial shows again
                android.content.Context context = ((SettingsFragment) dispatcher.target).getContext();
                // getContext is null once the fragment is detached. The reset is then skipped.
                if (context != null) {
                    AppPreferences.setTutorialScene(context, 2, true);
                    // Scene 2 is set to true, and scenes 3 through 13 (eleven scenes) are set to
                    // false.
                    for (int scene = 3; scene <= 13; scene++) {
                        AppPreferences.setTutorialScene(context, scene, false);
                    }
                }
                break;
            }
            case 12:
                // The event carries the kind, the value 1 and the fragment's session id. The
                // screen listening on the bus acts on it.
                ScreenEventBus.b().f(new ActionEvent(12, 1, ((SettingsFragment) dispatcher.target).sessionId));
                break;
            case 16:
            // Any kind other than 7 and 12 is treated as 16, so the dispatcher's target must then
            // be a LockedLevelInfo.
            default:
                ScreenEventBus.b().f(new ActionEvent(16, 1, ((LockedLevelInfo) dispatcher.target).levelId));
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only kind 0 closes a panel. Every other kind sets the sheet's state to 0.
        if (kind == 0) {
            ((PanelController) handler.target).close();
        } else {
            ((SheetController) handler.target).setState(0);
        }
    }
}
