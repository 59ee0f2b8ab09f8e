/*
 * Holds the screen's MediaPlayer and whether it was paused.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * The playback of a screen's audio, which a prompt may pause and let go on.
 */
public class PlaybackSession {
    public MediaPlayer player;
    public boolean paused;

    public void resume() {
        // start is called only if the session was paused and a player exists. paused is cleared
        // either way, so a second resume does nothing.
        if (paused && player != null) {
            player.start();
        }
        paused = false;
    }
}
