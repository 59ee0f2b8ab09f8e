/*
 * Keeps the phrase's player and sound path. resetState stops any current playback before the sound
 * is replayed.
 */
package unnamed;

/**
 * A phrase game: its replay button plays the phrase's sound file again (ActionHandler kind 4).
 */
public class PhraseGameFragment extends BaseFragment2 {
    public GamePlayer player;
    public String audioPath;

    /**
     * What plays now stops, before the sound is played again.
     */
    public void resetState() {
        // The player may be null before anything has played; in that case there is nothing to
        // stop.
        if (player != null) {
            player.stop();
        }
    }
}
