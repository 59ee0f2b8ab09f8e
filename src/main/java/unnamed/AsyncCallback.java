/*
 * Callback for the result of asynchronous work: onSuccess with the value, or onError with the
 * failure.
 */
package unnamed;

/**
 * Told how work ended: with a value, or with an error.
 */
public interface AsyncCallback {
    void onSuccess(Object value);

    void onError(Throwable error);
}
