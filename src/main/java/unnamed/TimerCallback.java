/*
 * A PlaybackTimer calls onStep, which returns the wait before its next call. For the vocabulary it
 * plays the current page's word once or twice, then ends the sequence and turns the page.
 * playedPage is the only state kept between steps.
 */
package unnamed;

import android.os.Handler;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * The steps of a PlaybackTimer, run on handler. Kind 2: hands-free listening of the vocabulary
 * (target its VocabularyFragmentBase), by the page's highlightedItem: 0 plays the word at speedA,
 * 1 at speedB when the timer alternates, and then the pager moves on to the next word.
 */
public final class TimerCallback {
    public final Object target;
    public final Handler handler;
    public final byte kind;
    // The page whose word the steps played last: a new page starts at its first sound.
    public int playedPage = -1;

    public TimerCallback(Object target, Handler handler, byte kind) {
        this.target = target;
        this.handler = handler;
        this.kind = kind;
    }

    /**
     * Runs the timer's step; returns how long to wait before the next, or -1 when the sequence
     * ends (the pager moved on, which starts the timer again, or the screen is gone).
     */
    public long onStep(PlaybackTimer timer) {
        switch (kind) {
            case 2:
            default: {
                VocabularyFragmentBase fragment = (VocabularyFragmentBase) target;
                // A gone screen or a page past the last word ends the sequence without playing.
                if (fragment.destroyed || fragment.getContext() == null || fragment.pageIndex >= fragment.words.size()) {
                    return -1L;
                }
                if (playedPage != fragment.pageIndex) {
                    playedPage = fragment.pageIndex;
                    // playedPage starts at -1, so the first step always begins at sound 0.
                    fragment.highlightedItem = 0;
                }
                WordItem word = fragment.words.get(fragment.pageIndex);
                // A negative highlightedItem is treated as 0.
                int item = Math.max(fragment.highlightedItem, 0);
                if (item == 0 || (item == 1 && timer.alternate)) {
                    int speed = item == 0 ? fragment.speedA : fragment.speedB;
                    ((wpActivity) fragment.activityRef.get()).playSound(word.type, speed, word.soundId, 0L);
                    fragment.updateNotification(false);
                    fragment.updateWakeLock();
                    fragment.highlightedItem = item + 1;
                    long wait = fragment.contextHelper.getSoundDuration(word.soundId, fragment.gameType, speed) + timer.startDelay;
                    // after the word's last sound the pause between pages follows too
                    boolean last = item == 1 || !timer.alternate;
                    // Example without alternation: the sound is 800 ms, startDelay 200 and
                    // pageDelayMs 1500. Step 0 returns 2500, and the next step finds item 1 not
                    // allowed and turns the page. With alternation step 0 returns 1000 and step 1
                    // returns 2500.
                    return last ? wait + fragment.pageDelayMs : wait;
                }
                // timerRunning is cleared before nextPage so that the page change can start the
                // timer again.
                fragment.highlightedItem = 0;
                fragment.timerRunning = false;
                fragment.nextPage();
                return -1L;
            }
        }
    }
}
