/*
 * A failed job calls onError with its exception and then finish.
 */
package unnamed;

/**
 * Takes the failure of a job and is then finished (FailureListener kind 2).
 */
public interface ErrorSink {
    void onError(Exception exception);

    void finish();
}
