/*
 * Builds each path from the files directory, the folder and the sound id, so sound 12 in folder
 * "game" is game/12.mp3 under the files directory. play chains its repeats through completion
 * listeners. playAfter schedules a single start.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Plays the games' sounds, the files &lt;files&gt;/&lt;folder&gt;/&lt;sound id&gt;.mp3.
 */
public final class SoundPlayer {
    public final Context context;
    public final String folder;
    /**
     * Bound to the main looper, so delayed starts run on the main thread whichever thread calls
     * playAfter.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SoundPlayer(Context context, String folder) {
        this.context = context.getApplicationContext();
        this.folder = folder;
    }

    /**
     * Plays the sound soundId at once, times times in a row (a sound the files lack is logged).
     */
    public void play(int soundId, Context context, int times) {
        // Ends the chain of repeats. For times 3, each completion calls play with one less (2,
        // then 1, then 0), so the sound plays three times.
        if (times <= 0) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(new File(new File(context.getFilesDir(), folder), soundId + ".mp3").getPath());
            player.prepare();
            player.setOnCompletionListener(done -> {
                done.release();
                play(soundId, context, times - 1);
            });
            player.start();
        } catch (IOException e) {
            // A missing or unreadable file releases the player and drops any repeats that are
            // left.
            player.release();
            AppUtils.logException(e);
        }
    }

    /**
     * Prepares the item's sound and starts it after delay ms; the player, for its duration.
     */
    public MediaPlayer playAfter(AudioItem item, long delay) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(new File(new File(context.getFilesDir(), folder), item.soundId + ".mp3").getPath());
            player.prepare();
            // The player is released when playback completes, so the caller must not use it after
            // that.
            player.setOnCompletionListener(MediaPlayer::release);
            handler.postDelayed(player::start, delay);
        } catch (IOException e) {
            AppUtils.logException(e);
        }
        return player;
    }
}
