/*
 * Stand-in for the Realtime Database's ValueEventListener: gets the value read at a path.
 */
package unnamed;

public interface SnapshotListener {
    /**
     * There is no onCancelled, which the Realtime Database's ValueEventListener also declares.
     */
    void onDataChange(RemoteSnapshot snapshot);
}
