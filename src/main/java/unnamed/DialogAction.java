/*
 * Routes a yes answer to a single app event, whatever its kind.
 */
package unnamed;

/**
 * The answer to a question, by kind. Kind 21: an achievement tile's "sign in to open this". Yes
 * tells the app that the user asked to sign in (event 18; the main screen opens the sign-in), as
 * the hints dialog's "register now" does (ActionDispatcher3 kind 23).
 */
public final class DialogAction implements ConfirmListener {
    public final byte kind;

    public DialogAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        // The kind is not read here: every instance posts event 18 on yes, and a no answer does
        // nothing.
        if (confirmed) {
            AnalyticsLogger.post(18, AppEventBus.getInstance());
        }
    }
}
