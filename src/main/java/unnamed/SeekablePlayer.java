/*
 * Moves to an item and a position within it; a negative item keeps the current one.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * A player of a list of sounds that can be moved to an item and a position (item -1 the current
 * one).
 */
public class SeekablePlayer {
    public MediaPlayer player;
    public int currentItem;

    public void seekTo(int item, long positionMs) {
        if (item >= 0) {
            currentItem = item;
        }
        // With no player, only the item changes.
        if (player != null) {
            // The position is cast to int milliseconds, so values beyond Integer.MAX_VALUE wrap
            // around.
            player.seekTo((int) positionMs);
        }
    }
}
