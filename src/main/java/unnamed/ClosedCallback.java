/*
 * Pairs a call listener with an optional replacement status. overrideStatus stays null until code
 * on this side sets it.
 */
package unnamed;

/**
 * Hands a call's close to its listener; overrideStatus, once set (the call failed on this side),
 * is told instead of the status the stream closed with.
 */
public final class ClosedCallback {
    public final ClientCallListener listener;
    public Status overrideStatus;

    public ClosedCallback(ClientCallListener listener) {
        this.listener = listener;
    }
}
