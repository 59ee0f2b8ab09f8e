/*
 * Three callbacks, one for each way work can end.
 */
package unnamed;

/**
 * Told how work ended: done, with a value, or with an error.
 */
public interface TaskOutcomeCallback {
    void onComplete();

    void onSuccess(Object value);

    void onError(Throwable error);
}
