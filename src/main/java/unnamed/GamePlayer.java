/*
 * Schedules course sounds and file sounds on a main-thread handler. Every play call first clears
 * that handler's pending posts, so a new request cancels any delayed sound and the unplayed rest
 * of a list. Course sounds go through ContextHelper.play with the stored type, and the sound
 * lengths it reports set the list timing and the result of prepare. File sounds use a fresh
 * MediaPlayer, which stop releases.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Plays the sounds of a game: by sound id of the course (app type 2 words, 3 phrases), or from a
 * file; one sound at a time, a list one after the other.
 */
public class GamePlayer {
    public final ContextHelper helper;
    public final int type;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer filePlayer;

    public GamePlayer(Context context, int type) {
        this.helper = new ContextHelper(context);
        this.type = type;
    }

    public void playWithDelay(int soundId, long delay) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> helper.play(type, 1.0f, soundId), delay);
    }

    public void playWithDelay(String path, long delay) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> playFile(path), delay);
    }

    /**
     * Plays the sounds ids one after the other, each when the one before has ended.
     */
    public void playList(String key, ArrayList ids) {
        handler.removeCallbacksAndMessages(null);
        // Each sound is posted at the sum of the lengths of the sounds before it: with lengths of
        // 800 and 1200 ms, three ids start at 0, 800 and 2000 ms.
        long at = 0L;
        for (Object id : ids) {
            int soundId = (Integer) id;
            handler.postDelayed(() -> helper.play(type, 1.0f, soundId), at);
            at += helper.getSoundDuration(soundId, type, 100);
        }
    }

    public void playFile(String path) {
        // Releases any earlier file player and pending posts first, so only one file sound exists
        // at a time.
        stop();
        filePlayer = new MediaPlayer();
        try {
            filePlayer.setDataSource(path);
            filePlayer.prepare();
            filePlayer.start();
        } catch (Exception e) {
            // A bad path or a failed prepare is only logged; filePlayer stays set and is released
            // by the next stop.
            AppUtils.logException(e);
        }
    }

    /**
     * Plays soundId after delay; what it takes (the delay and the sound's length) tells a game
     * when it may go on.
     */
    public GameStatistic prepare(int soundId, long delay) {
        playWithDelay(soundId, delay);
        return new GameStatistic(delay, helper.getSoundDuration(soundId, type, 100));
    }

    public void stop() {
        // Also drops delayed sounds that have not started yet, including the rest of a list.
        handler.removeCallbacksAndMessages(null);
        if (filePlayer != null) {
            filePlayer.release();
            filePlayer = null;
        }
        if (helper.player != null) {
            helper.player.release();
            helper.player = null;
        }
    }
}
