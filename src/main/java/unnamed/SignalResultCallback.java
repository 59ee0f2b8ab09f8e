/*
 * A callback that receives the response to a credential state signal.
 */
package unnamed;

/**
 * Told the answer to a signal about the user's credential state.
 */
public interface SignalResultCallback {
    void onResult(SignalStateResponse response);
}
