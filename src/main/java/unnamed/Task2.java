/*
 * Handles a game button's press according to kind; only kind 10 is handled, and other kinds throw.
 * For kind 10, the fragment's hinding flag is set before any work, so a second press while a hint
 * is under way returns at once. useHint(1) is called on the hosting wpActivity while its weak
 * reference is still live, the tutorial count is raised, and then matchRemaining runs.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * A press on a game's button; kind picks the button. 10: the hint of the matching game, which
 * shows a pair (the one of the selected item, if any) and counts the hint.
 */
public final class Task2 implements TouchListener {
    public final Object target;
    public final byte kind;

    public Task2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        switch (kind) {
            case 10: {
                MatchFragment fragment = (MatchFragment) target;
                // A missing host activity, or a hint already under way, makes the press do
                // nothing.
                if (fragment.hostActivity == null || fragment.hinding) {
                    return;
                }
                fragment.hinding = true;
                if (fragment.activityRef != null && fragment.activityRef.get() != null) {
                    ((wpActivity) fragment.activityRef.get()).useHint(1);
                }
                // once the user has used the hint, wrong pairs are no longer shown by themselves
                AppPreferences.incrementTutorialCount(3, fragment.hostActivity, fragment.courseId);
                fragment.matchRemaining();
                break;
            }
            default:
                throw new IllegalStateException("no press of kind " + kind);
        }
    }
}
