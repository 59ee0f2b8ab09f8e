/*
 * Untyped holder whose kind byte decides which of its three nullable fields callers use. The
 * fields start null and are set from outside.
 */
package unnamed;

/**
 * A presenter holder; kind picks the role.
 */
public final class PresenterHolder {
    public final byte kind;

    public PresenterHolder(byte kind) {
        this.kind = kind;
    }

    // Kind 20: told the items a loader found.
    public Object callback;

    // Kind 5: the presenter of a popup's media, released when the popup closes.
    public Object presenter;

    // Kind 0: the listener of the onboarding step that showed the rate popup (TaskRunner2 16, 20, 21).
    public Object listener;
}
