/*
 * Both paths receive the same ApiCall, so an implementation can tell which request ended.
 */
package unnamed;

/**
 * Told how a call to a web API ended: its response, or the failure of the transport.
 */
public interface ApiCallback {
    void onFailure(ApiCall call, Throwable cause);

    void onComplete(ApiCall call, ApiResponse response);
}
