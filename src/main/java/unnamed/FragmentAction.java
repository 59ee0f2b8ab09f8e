/*
 * A posted screen action whose target type depends on kind. Kind 14 marks a MatchFragment as shown
 * and lets a wpActivity record the game by its result key. Kind 9 saves the indexes of the
 * onboarding list's ticked reasons as comma-separated text, then moves the onboarding on through
 * its dispatcher. Other kinds throw.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

import java.util.List;

/**
 * A screen's action run when it comes back on screen; kind picks the screen. 14: the matching
 * game, once its board is shown, has the session show the game's title and progress. 9: the
 * onboarding's reasons step goes on (its panel's next button).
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
                // wasShow is set even when no wpActivity is there, so the fragment counts as shown
                // either way.
                fragment.wasShow = true;
                if (fragment.activityRef != null && fragment.activityRef.get() instanceof wpActivity) {
                    ((wpActivity) fragment.activityRef.get()).onGameShown(fragment.resultKey);
                }
                break;
            }
            case 9: {
                // The reasons step's next button: the ticked reasons are kept ("0,3") and the
                // onboarding goes on.
                OnboardingWhyLearnFragment fragment = (OnboardingWhyLearnFragment) target;
                View view = fragment.getView();
                // Without a view or an activity the reasons are not saved, but the onboarding
                // still moves on below.
                if (view != null && fragment.getActivity() != null) {
                    RecyclerView list = view.findViewById(R.id.on_boarding_screen_recycler_view);
                    // The adapter's obtainType list is read in list order, so each index is the
                    // item's position.
                    List items = ((MixedItemAdapter) list.getAdapter()).obtainType;
                    StringBuilder reasons = new StringBuilder();
                    for (int i = 0; i < items.size(); i++) {
                        if (((CheckableItem) items.get(i)).checked) {
                            // The comma goes before every index but the first: ticked items 0, 2
                            // and 5 give "0,2,5", and none ticked gives empty text, which is still
                            // saved.
                            reasons.append(reasons.length() > 0 ? "," : "").append(i);
                        }
                    }
                    AppPrefs.saveLearningReasons(fragment.getActivity(), reasons.toString());
                }
                // Without a dispatcher the step stays where it is.
                if (fragment.dispatcher != null) {
                    fragment.dispatcher.next();
                }
                break;
            }
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
