/*
 * Reacts to a prompt's answer: only a yes posts event 18 on the app's event bus through
 * AnalyticsLogger, and a no does nothing. The kind is stored, but onConfirmed behaves the same for
 * every kind.
 */
package unnamed;

/**
 * One class for several actions that a prompt runs; kind picks the role (18: the download that
 * waits for sign-in, as SettingsUtils(18): yes tells the app that the user asked to sign in).
 */
public final class MemberPromptAction implements ConfirmListener {
    public final byte kind;

    public MemberPromptAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        if (confirmed) {
            AnalyticsLogger.post(18, AppEventBus.getInstance());
        }
    }
}
