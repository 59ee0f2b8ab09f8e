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
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SoundPlayer(Context context, String folder) {
        this.context = context.getApplicationContext();
        this.folder = folder;
    }

    /**
     * Prepares the item's sound and starts it after delay ms; the player, for its duration.
     */
    public MediaPlayer playAfter(AudioItem item, long delay) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(new File(new File(context.getFilesDir(), folder), item.soundId + ".mp3").getPath());
            player.prepare();
            player.setOnCompletionListener(MediaPlayer::release);
            handler.postDelayed(player::start, delay);
        } catch (IOException e) {
            AppUtils.logException(e);
        }
        return player;
    }
}
