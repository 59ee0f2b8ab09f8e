/*
 * Shows a restored streak count as a title and animated digits, logs a screen view to Firebase
 * Analytics on resume, and routes onward when Continue is released. Routing depends on
 * openFromStore, which is read from the arguments. When it is set, the fragment itself replaces
 * the container with a GameFragment38. Otherwise the hosting activity type is asked to open step
 * 36 or 38.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.fragments.streak.utils.AnimatedDigitView;
import com.norvotix.indonesian.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class StreakEarnedBackFragment extends BaseFragment2 {
    /**
     * Set in onViewCreated from the "openFromStore" argument. It chooses the next step and makes
     * goToStep swap fragments directly instead of asking the activity.
     */
    public boolean openFromStore = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.streak_earned_back_streak_fragment, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics fbAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_end_game_streak");
        fbAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        Observers.runWhenReady(this, new ScreenTask(this, (byte) 19));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a Context the progress stats and resources below cannot be read, so the view is
        // left as inflated.
        if (getContext() == null) return;

        if (getArguments() != null) {
            openFromStore = getArguments().getBoolean("openFromStore", false);
        }

        ProgressStats streakEarnedData = ConfigFetcher.getProgressStats(getContext());
        int count = streakEarnedData.streakCount;

        // A "RepairedStreakCount" argument overrides the stored streak count; the stored count
        // stays when the key is absent.
        if (getArguments() != null)
            count = getArguments().getInt("RepairedStreakCount", streakEarnedData.streakCount);

        TextView title = view.findViewById(R.id.titleTxt);

        AnimatedDigitView animatedDigitView = view.findViewById(R.id.digitView);

        title.setText(getResources().getString(R.string.str_eg_ba_st_ti, AppPrefs.formatNumber(count, true)));
        animatedDigitView.showValue(R.color.app_background, R.color.text_color_26, count);

        View continueBtn = view.findViewById(R.id.continueBtn);
        PressFadeTouchListener continueBtnTouchListener = new PressFadeTouchListener(continueBtn, true);
        // The press-fade listener calls onContinueClicked when the button is released.
        continueBtnTouchListener.setOnReleaseListener(view1 -> onContinueClicked());
    }

    public final void onContinueClicked() {
        // Step 36 is chosen only when not opened from the store and the streak offer is enabled.
        // Otherwise step 38 receives isRecommit true along with the openFromStore flag.
        if (!openFromStore && ConfigFetcher.isStreakOfferEnabled(getContext())) {
            goToStep(36, new Bundle());
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRecommit", true);
            bundle.putBoolean("openFromStore", openFromStore);
            goToStep(38, bundle);
        }
    }

    public final void goToStep(int step, Bundle params) {
        // When opened from the store, the step number is ignored: GameFragment38 is shown with the
        // given bundle and replaces FirstFrameContainer under the tag "SelectNextGoalEGFragment".
        if (openFromStore) {
            if (getActivity() == null) return;
            AppFragment newFragment = new GameFragment38();
            newFragment.setArguments(params);
            BackStackHolder fm = new BackStackHolder(getActivity().getSupportFragmentManager());
            ScreenTransaction ft = new ScreenTransaction(fm);
            ft.setAnimations(AppPrefs.enterAnimation(getActivity()), AppPrefs.exitAnimation(getActivity()), 0, 0);
            ft.replace(R.id.FirstFrameContainer, newFragment, "SelectNextGoalEGFragment");
            ft.commit(false);
        } else {
            // Otherwise the step is delegated to whichever of the three activity types hosts the
            // fragment, and any other host does nothing. The wpActivity branch also passes that
            // activity's currentScreen.
            if (getActivity() instanceof AbcActivity) {
                ((AbcActivity) getActivity()).openScreen(step, params);
            } else if (getActivity() instanceof RulesActivity) {
                ((RulesActivity) getActivity()).openScreen(step, params);
            } else if (getActivity() instanceof wpActivity) {
                wpActivity wp = (wpActivity) getActivity();
                wp.showScreen(wp.currentScreen, step, -1, 1, true, params);
            }
        }
    }
}
