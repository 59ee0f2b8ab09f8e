/*
 * A Runnable whose kind byte decides how target is cast and used, so one class serves several
 * posted steps. Kinds 15, 28 and 29 read target as a BaseFragment and run a ToolbarUpdater on its
 * activity straight away. Kind 3 clears the started flag of the page held by a DispatchRunnable2.
 * Kind 0 and every unlisted kind treat target as an AbcActivity. A target of the wrong type for
 * its kind throws ClassCastException.
 */
package unnamed;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;

/**
 * Kind 0: opens an alphabet session's next game, once the pause after the last one is over.
 * Kind 3: a phoneme page may say its word again.
 * Kinds 28 and 29: the daily challenge's screens set the session's toolbar. Kind 15: the invite
 * after a game (screen 35) sets it.
 */
public final class LifecycleTask implements Runnable {
    public final Object target;
    public final byte kind;

    public LifecycleTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                BaseFragment screen = (BaseFragment) target;
                // The fragment may be detached by the time this runs; only one that is added and
                // hosted by an AbstractActivity gets its toolbar updated, otherwise nothing
                // happens.
                if (screen.getActivity() instanceof AbstractActivity && screen.isAdded()) {
                    new ToolbarUpdater((AbstractActivity) screen.getActivity(), 35, null, 0, false).run();
                }
                break;
            }
            case 3: {
                // A phoneme page's word has been said (target the DispatchRunnable2 that said
                // it): the page says it again the next time it shows.
                ((PhonemeFragment) ((DispatchRunnable2) target).tertiary).started = false;
                break;
            }
            case 28:
            case 29: {
                // The daily challenge's end screen (28) and game (29) show their toolbar in the
                // session (states 32 and 31) once resumed.
                BaseFragment screen = (BaseFragment) target;
                if (screen.getActivity() instanceof AbstractActivity && screen.isAdded()) {
                    AbstractActivity session = (AbstractActivity) screen.getActivity();
                    // Kind 29 gives state 31 and kind 28 gives 32.
                    new ToolbarUpdater(session, kind == 29 ? 31 : 32, screen.getString(R.string.challenge_title), 0, false).run();
                }
                break;
            }
            case 0:
            default: {
                AbcActivity activity = (AbcActivity) target;
                // A session that is ending opens nothing more.
                if (activity.isFinishing()) {
                    return;
                }
                activity.shouldOpenNextGame = false;
                activity.openGameAt(activity.currentGameIndex);
                break;
            }
        }
    }
}
