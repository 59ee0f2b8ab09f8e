/*
 * Takes no arguments, so the pending result itself is not passed along.
 */
package unnamed;

/**
 * Told that a result it waits for is pending.
 */
public interface PendingResultSource {
    void onPendingResult();
}
