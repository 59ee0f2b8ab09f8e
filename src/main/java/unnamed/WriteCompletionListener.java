/*
 * Ends a pending write by its id, first dropping it from the pending writes and then telling the
 * optional listener whether the server accepted it or refused it.
 */
package unnamed;

/**
 * Kinds 0 (an update of children) and 1 (a set): the server's answer to a user's write
 * (writeId at path) of a sync: the write is no longer pending, and the listener is told it went
 * through (onComplete) or was refused (onCancel).
 */
public final class WriteCompletionListener {
    public final SyncRequest repo;
    public final DataPath path;
    public final long writeId;
    public final CompletionListener listener;
    public final byte kind;

    public WriteCompletionListener(SyncRequest repo, DataPath path, long writeId, CompletionListener listener, byte kind) {
        this.repo = repo;
        this.path = path;
        this.writeId = writeId;
        this.listener = listener;
        this.kind = kind;
    }

    /**
     * errorCode is null when the server took the write.
     */
    public void onRequestResult(String errorCode, String errorMessage) {
        // Removed before any callback, and even when there is no listener, so the write never
        // stays pending.
        repo.writeDataSource.pendingWrites.remove(writeId);
        if (listener == null) {
            return;
        }
        // Only a null code counts as success, and the error message is not passed to the listener.
        if (errorCode == null) {
            listener.onComplete();
        } else {
            listener.onCancel();
        }
    }
}
