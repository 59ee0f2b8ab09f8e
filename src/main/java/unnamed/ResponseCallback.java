/*
 * A call ends through exactly one of two callbacks: onResult with a CallResponse, or onError with
 * a Throwable.
 */
package unnamed;

/**
 * Told how a web service call ended.
 */
public interface ResponseCallback {
    void onResult(RemoteCall call, CallResponse response);

    void onError(RemoteCall call, Throwable error);
}
