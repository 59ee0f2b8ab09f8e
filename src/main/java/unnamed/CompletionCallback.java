/*
 * No-argument callback invoked when an awaited thing completes.
 */
package unnamed;

/**
 * Told that what it waited for is complete.
 */
public interface CompletionCallback {
    void onComplete();
}
