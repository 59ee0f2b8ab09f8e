/*
 * Prepares a course sound synchronously, schedules its start on the main-thread handler, and
 * returns a GameStatistic with the delay and the expected length so the game knows when to go on.
 * Each play first releases the previous player and any pending start, so only the latest sound can
 * play.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the course's sounds for a game (app 2 words, 3 phrases): one at a time, after a delay, at
 * 70% speed when slow; nothing when the user has the sounds off or a sound is missing.
 */
public final class GameSoundPlayer {
    public final Context context;
    public final int app;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer player;

    public GameSoundPlayer(Context context, int app) {
        this.context = context;
        this.app = app;
    }

    public GameStatistic play(int soundId, long delay, boolean slow) {
        release();
        Uri uri = MediaCache.getSoundUri(context, AppUtils.getLanguageId(context), app, null, soundId);
        if (uri == null || !AppUtils.isSoundOn(context)) {
            // With no sound, or with sounds off, the result carries a length of 0, so the game
            // waits only for the delay.
            return new GameStatistic(delay, 0L);
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
        } catch (java.io.IOException | RuntimeException e) {
            // A failed prepare releases the player and is treated like a missing sound.
            mediaPlayer.release();
            return new GameStatistic(delay, 0L);
        }
        // MediaPlayer reports -1 when it knows no duration; that is clamped to 0.
        long length = Math.max(mediaPlayer.getDuration(), 0);
        if (slow) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(0.7f));
            // At 0.7 speed the sound lasts 10/7 as long, so 1400 ms becomes 2000 ms; integer
            // division drops any remainder.
            length = length * 10 / 7;
        }
        player = mediaPlayer;
        handler.postDelayed(() -> {
            // Starts only if this player is still the current one, since a later play or a release
            // replaces or clears it.
            if (player == mediaPlayer) {
                mediaPlayer.start();
            }
        }, delay);
        return new GameStatistic(delay, length);
    }

    public GameStatistic playSound(int soundId, long delay, boolean slow) {
        return play(soundId, delay, slow);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
