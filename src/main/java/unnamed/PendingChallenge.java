/*
 * Three untyped slots filled by whoever sets up the challenge; readers cast them back to their
 * known types.
 */
package unnamed;

/**
 * A challenge waiting for a dialog (the favourite games' choice, DispatchTask3 kind 23): its
 * controller (a ChallengeController), its state (a ChallengeState) and what started it.
 */
public final class PendingChallenge {
    public Object controller;
    public Object state;
    public Object source;
}
