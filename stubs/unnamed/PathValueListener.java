/*
 * Stand-in for the Realtime Database's ValueEventListener with the obfuscated member names the code uses (the referral
 * listener of TaggedDispatcher implements it): gets the snapshot read at a path.
 */
package unnamed;

public interface PathValueListener {
    void s(DatabaseSnapshot snapshot);

    // onCancelled: the read was refused or failed.
    void D(RealtimeDatabaseError error);
}
