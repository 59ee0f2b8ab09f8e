/*
 * Bridges snapshot callbacks to success and error methods. The default onDataChange rebuilds a
 * DbReference from the snapshot's database and path, then wraps it with the data.
 */
package unnamed;

/**
 * Gets what a read of the cloud database found, as a snapshot (TaggedPayload of kind 17), or why
 * it failed.
 */
public interface QueryListener extends SnapshotListener {
    void onSuccess(TaggedPayload snapshot);

    void onError(QueryError error);

    /**
     * The stand-in database's snapshot, as the listener takes it: its reference and its data.
     */
    @Override
    default void onDataChange(RemoteSnapshot snapshot) {
        // snapshot.ref must be a RemoteRef, or the cast throws.
        RemoteRef ref = (RemoteRef) snapshot.ref;
        DbReference reference = new DbReference(new ClientRef(ref.database), new OptionsRef(ref.path));
        onSuccess(new TaggedPayload(reference, snapshot.data, (byte) 17));
    }
}
