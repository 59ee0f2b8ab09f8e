/*
 * Plays vowel sounds stored as mp3 files under the app's files directory. Each playAudio call
 * makes its own MediaPlayer, which replays itself from its completion listener and releases itself
 * after the last play.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A vowels game: the sound of the vowel at position among the items can be played again.
 */
public class VowelGame extends BaseFragment2 {
    public boolean isActive;
    public int mode;
    public int position;
    public ArrayList<AudioItem> items = new ArrayList<>();

    /**
     * Plays &lt;files&gt;/&lt;folder&gt;/&lt;sound id&gt;.mp3 times times in a row; in mode 1 at
     * the slow speed.
     */
    public void playAudio(int mode, int soundId, String folder, int times) {
        if (getContext() == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(new File(new File(getContext().getFilesDir(), folder), soundId + ".mp3").getPath());
            player.prepare();
        } catch (IOException e) {
            AppUtils.logException(e);
            // A player that failed to open never completes, so it is released here.
            player.release();
            return;
        }
        if (mode == 1) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(0.7f));
        }
        // A one-element array, because the lambda can only capture effectively final locals; times
        // 3 plays three times, while times 1, 0 or less plays once.
        int[] left = {times};
        player.setOnCompletionListener(done -> {
            left[0]--;
            if (left[0] > 0) {
                done.start();
            } else {
                done.release();
            }
        });
        player.start();
    }
}
