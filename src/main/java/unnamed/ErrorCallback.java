/*
 * Receives the throwable that made a job fail.
 */
package unnamed;

/**
 * Told that a job failed.
 */
public interface ErrorCallback {
    void onError(Throwable error);
}
