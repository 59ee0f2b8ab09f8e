/*
 * Passes a subscription error message on to the billing manager, reached through the restore
 * callback, as error code 3; the restore steps themselves report with code 1.
 */
package unnamed;

/**
 * Kind 15: the subscriptions of a restore could not be had; the billing manager's failure
 * listener is told.
 */
public final class RestoreSubsListener implements SubsListener {
    public final RestoreCallback callback;
    public final byte kind;

    public RestoreSubsListener(RestoreCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onError(String message) {
        callback.manager.dispatchError(3, message);
    }
}
