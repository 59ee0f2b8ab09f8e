/*
 * A posted task for the picture game's screen. Kind 0 first lets a wpActivity record that the game
 * with the fragment's result key is shown, then plays the current word's audio. Every access to
 * the activity goes through activityRef again, and each call is skipped when that gives no
 * wpActivity.
 */
package unnamed;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * A task of the find-the-picture game, run when its screen is shown; kind 0 has the session show
 * the game's title and progress, and plays the word to find while the game still takes answers.
 */
public final class FindImageTask implements Runnable {
    public final FindImageFragment fragment;
    public final byte kind;

    public FindImageTask(FindImageFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (fragment.activityRef != null && fragment.activityRef.get() instanceof wpActivity) {
                    ((wpActivity) fragment.activityRef.get()).onGameShown(fragment.resultKey);
                }
                // The word plays only while answers are enabled and a current word exists, so a
                // screen shown after answering has ended stays silent.
                if (fragment.answerEnabled && fragment.currentWord != null && fragment.activityRef != null
                        && fragment.activityRef.get() instanceof wpActivity) {
                    ((wpActivity) fragment.activityRef.get()).playWordSound(fragment.courseId, fragment.currentWord.audioId, 0L, false);
                }
                break;
            default:
                // Any kind other than 0 throws.
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
