package unnamed;

/**
 * Where a challenge stood when a dialog paused it (PendingChallenge.state), handed back to its
 * ChallengeController.
 */
public interface ChallengeState {
}
