/*
 * What the transfer screen hears while progress moves: a reset with its state, progress for the
 * whole run and for each course, and completion.
 */
package unnamed;

/**
 * Follows the moving of the earlier app's progress (the transfer screen).
 */
public interface TransferCallback {
    void onTransferReset(int transferState);

    void onTransferComplete();

    void onProgress(int flowerCount, int max, boolean finished);

    void onItemProgress(int progress, int max);
}
