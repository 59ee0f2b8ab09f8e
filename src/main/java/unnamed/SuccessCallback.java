/*
 * Receives the result of a job that finished successfully.
 */
package unnamed;

/**
 * Told that a job succeeded, with its result.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
