/*
 * Callback for a back stack change that was cancelled before finishing.
 */
package unnamed;

/**
 * Told when a back stack change that had started is cancelled (TaggedRunnable kind 2).
 */
public interface BackStackListener {
    void onBackStackChangeCancelled();
}
