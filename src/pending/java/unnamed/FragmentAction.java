package unnamed;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * A screen's action run when it comes back on screen; kind picks the screen. 14: the matching
 * game, once its board is shown, has the session show the game's title and progress.
 */
public final class FragmentAction implements Runnable {
    public final Object target;
    public final byte kind;

    public FragmentAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                MatchFragment fragment = (MatchFragment) target;
                fragment.wasShow = true;
                if (fragment.activityRef != null && fragment.activityRef.get() instanceof wpActivity) {
                    ((wpActivity) fragment.activityRef.get()).onGameShown(fragment.resultKey);
                }
                break;
            }
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
