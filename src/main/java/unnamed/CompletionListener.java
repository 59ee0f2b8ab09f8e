/*
 * Two callbacks: one for normal completion and one for cancellation.
 */
package unnamed;

/**
 * Told that a job came to its end, or that it was cancelled.
 */
public interface CompletionListener {
    void onComplete();

    void onCancel();
}
