/*
 * Plays a list of words in turn through a GameSoundPlayer, while Selection tracks the marked row.
 * playAt first cancels any pending step. It then either stops for a negative index, or records the
 * start position, sets autoPlay and runs a TaskRunner given this player.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Plays a list of words one after another (autoPlay), marking the word playing in its list
 * (adapter); playAt starts at a word, -1 stops.
 */
public final class WordPlayer {
    /**
     * The list shown: which of its items is marked (-1 none).
     */
    public static final class Selection {
        public final ArrayList items;
        public int selected = -1;

        public Selection(ArrayList items) {
            this.items = items;
        }

        public void select(int position) {
            selected = position;
        }
    }

    public final ArrayList words;
    public final GameSoundPlayer audio;
    public Selection adapter;
    public int position;
    public boolean autoPlay;
    public Handler handler;
    public Runnable nextRunnable;
    // Told when the playing stops.
    public Runnable callback;

    public WordPlayer(ArrayList words, GameSoundPlayer audio) {
        this.words = words;
        this.audio = audio;
    }

    public void playAt(Context context, int index) {
        // Removing the pending step first keeps a queued next word from playing after a jump or a
        // stop.
        if (handler != null && nextRunnable != null) {
            handler.removeCallbacks(nextRunnable);
        }
        // Any negative index stops, not only -1: the sound is released, the mark cleared, then
        // callback runs.
        if (index < 0) {
            audio.release();
            if (adapter != null) {
                adapter.select(-1);
            }
            if (callback != null) {
                callback.run();
            }
            return;
        }
        position = index;
        autoPlay = true;
        new TaskRunner(context, this, (byte) 18).run();
    }
}
