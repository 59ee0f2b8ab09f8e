/*
 * Observer contract of three calls: setCallback, then onError on failure, then release.
 */
package unnamed;

/**
 * Observes work that completes or fails: given the handle of its subscription first, then an error,
 * and released when it ends.
 */
public interface CompletionObserver {
    void setCallback(SubscriptionHandle handle);

    void onError(Throwable throwable);

    void release();
}
