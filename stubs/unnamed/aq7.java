/*
 * Stand-in for the Realtime Database's ValueEventListener under its obfuscated name (the referral
 * listener of TaggedDispatcher implements it): gets the snapshot read at a path.
 */
package unnamed;

public interface aq7 {
    void s(qh5 snapshot);

    // onCancelled: the read was refused or failed.
    void D(mm1 error);
}
