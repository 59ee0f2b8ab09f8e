/*
 * Owns one MediaPlayer; release frees it and clears the field, so repeated calls do nothing.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * Plays a popup's media; release frees its player.
 */
public class Presenter {
    public MediaPlayer player;

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
