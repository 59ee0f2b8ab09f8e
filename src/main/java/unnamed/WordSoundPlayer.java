/*
 * Finds the first pager item whose written word equals the argument. It then either has the
 * wpActivity session play the item's sound or only works out the sound's length.
 */
package unnamed;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * Plays the words of a word pager through its session (wpActivity.playWordSound).
 */
public final class WordSoundPlayer {
    public final PagerFragment fragment;

    public WordSoundPlayer(PagerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Readies the sound of the pager's word written word (of app type, 2 words or 3 phrases):
     * outside hands-free it plays at once (looping when loop is set), as a swipe to a word says
     * it, while in hands-free the timer plays it. Returns what playing it takes; nothing for a
     * word the pager does not show.
     */
    public GameStatistic load(int type, String word, boolean loop) {
        for (WordItem item : fragment.items) {
            if (item.word != null && item.word.equals(word)) {
                // Hands-free mode, a missing reference, or a session that is not a wpActivity
                // (including one already collected) all take the measuring path, where nothing is
                // played.
                if (fragment.handsFree || fragment.activityRef == null || !(fragment.activityRef.get() instanceof wpActivity)) {
                    // The result is 0 paired with ContextHelper.soundLength of the sound
                    // SoundLocator finds for the course code, type and the item's soundId.
                    return new GameStatistic(0L, ContextHelper.soundLength(SoundLocator.findSound(fragment.getContext(), AppUtils.getCourseCode(fragment.getContext()), type, null, item.soundId)));
                }
                return ((wpActivity) fragment.activityRef.get()).playWordSound(type, item.soundId, 0L, loop);
            }
        }
        // A word no item shows gives a statistic of two zeros.
        return new GameStatistic(0L, 0L);
    }
}
