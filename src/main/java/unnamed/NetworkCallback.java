/*
 * Callback for an asynchronous call: onComplete receives the response, and onFailure receives the
 * error.
 */
package unnamed;

/**
 * Told how a call ended: its response, or the failure that kept it from one.
 */
public interface NetworkCallback {
    void onFailure(Call call, Throwable t);

    void onComplete(Call call, Response response);
}
