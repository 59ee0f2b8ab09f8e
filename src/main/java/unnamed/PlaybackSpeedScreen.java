package unnamed;

/**
 * The playback speed popup (tag "PlayBackSpeed"), opened over the main activity with its launch
 * source in the "openFrom" argument.
 */
public class PlaybackSpeedScreen extends ChallengeScreen {
}
