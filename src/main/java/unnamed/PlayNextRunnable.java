/*
 * Advances a WordPlayer to its next word once the previous one has played. It moves the player's
 * position forward and either runs the runner again for the new word or, past the last word, calls
 * playAt with -1.
 */
package unnamed;

import android.content.Context;

/**
 * Kind 1: after a word of a WordPlayer (the runner's context) played for wait ms, the next word
 * plays.
 */
public final class PlayNextRunnable implements Runnable {
    public final TaskRunner runner;
    public final Context context;
    public final long wait;
    public final byte kind;

    public PlayNextRunnable(TaskRunner runner, Context context, long wait, byte kind) {
        this.runner = runner;
        this.context = context;
        this.wait = wait;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The runner's context must be a WordPlayer, or the cast throws.
        WordPlayer player = (WordPlayer) runner.context;
        player.position++;
        // For example, with three words and position 2, the increment gives 3, which is not below
        // 3, so playAt is called with -1 and the runner is not run again.
        if (player.position >= player.words.size()) {
            player.playAt(context, -1);
            return;
        }
        runner.run();
    }
}
