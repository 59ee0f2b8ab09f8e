package unnamed;

/**
 * The details of a challenge; its button opens the challenge.
 */
public class ChallengeDetailsFragment extends ChallengeScreen {
}
