/*
 * Has a single method, so it can be given as a lambda.
 */
package unnamed;

/**
 * Told that work failed.
 */
public interface FailureCallback {
    void onFailure(Throwable error);
}
