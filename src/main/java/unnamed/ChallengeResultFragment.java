package unnamed;

/**
 * The result screen of a challenge; its image is enabled again once it is shown (ActionRunnable2
 * kind 27).
 */
public class ChallengeResultFragment extends ChallengeScreen {
}
