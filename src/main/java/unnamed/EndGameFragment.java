/*
 * Shows the end screen of a challenge, choosing a success or failure layout from whether
 * DailyChallenge reports a non-zero attempt count. onCreateView sets isSuccess, and onViewCreated
 * then uses it to fill the texts, show only earnings above zero and, on first creation, grant
 * those earnings. A global layout listener receives the containers and the media directory suffix.
 * animateViewsIn slides the containers into place once, guarded by animationCompleted, which
 * survives recreation through the saved state. Releasing the continue button hands off to a
 * ClickAction, and closeScreen finishes the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

public class EndGameFragment extends BaseFragment2 {

    /**
     * Defaults to true, so the success layout is used when onCreateView runs without a context.
     */
    public boolean isSuccess = true;
    public boolean isTablet;
    /**
     * Set once animateViewsIn has run. It is saved in onSaveInstanceState and read back in
     * onViewCreated, so a recreated view does not replay the entrance animation.
     */
    public boolean animationCompleted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        if (getContext() != null)
            isSuccess = DailyChallenge.getAttemptCount(getContext()) != 0;

        // An attempt count of zero selects the failure layout, and any other count selects
        // success.
        @LayoutRes int layout = isSuccess ? R.layout.challenge_end_game_layout : R.layout.challenge_end_game_fail_layout;

        return inflater.inflate(layout, parent, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logs event 7 through the default EventBus each time the view is torn down, including
        // when the fragment is recreated.
        AnalyticsLogger.logEvent(7, EventBus.getDefault());
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle logParams = new Bundle();
        logParams.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_challenge_end_game");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, logParams);
        // Registration is skipped if onResume runs while the fragment has no view.
        if (getView() != null)
            Observers.observe(this, new LifecycleTask(this, (byte) 28));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("animationCompleted", animationCompleted);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isTablet = AppPreferences.isAppAnimationsEnabled(getContext());

        // A fresh creation starts with false, so the entrance animation plays; only a restored
        // state can set it to true.
        animationCompleted = savedInstanceState != null && savedInstanceState.getBoolean("animationCompleted", false);

        final View parentContainer = view.findViewById(R.id.parentContainer);
        final View earningsContainer = view.findViewById(R.id.earningsContainer);
        final View animationContainer = view.findViewById(R.id.animationContainer);
        final MediaContainerView mediaContainerView = view.findViewById(R.id.mediaView);
        final View messageContainer = view.findViewById(R.id.messageContainer);
        final TextViewCustom topCongMsg = view.findViewById(R.id.topCongMsg);
        final TextViewCustom messageTxt = view.findViewById(R.id.messageTxt);
        final View buttonsContainer = view.findViewById(R.id.buttonsContainer);

        final TextViewCustom continueBtn = view.findViewById(R.id.continueBtn);
        // Ends up as "_dark" in the dark theme and empty otherwise, in both branches. It is passed
        // to LayoutListener together with the media view.
        String mediaDirectory = "";
        if (isSuccess) {
            topCongMsg.setText(getResources().getString(R.string.w_c_e_g_title_success));
            mediaDirectory += AppUtils.isDarkTheme(getContext()) ? "_dark" : "";
            mediaDirectory += "";
            // messageTxt and the earnings container are null-checked because findViewById returns
            // null when the inflated layout lacks that id.
            if (messageTxt != null) {
                messageTxt.setText(getResources().getString(R.string.w_c_e_g_message_success));
                messageTxt.setVisibility(View.VISIBLE);
            }
            continueBtn.setText(getResources().getString(R.string.fi_pa_en_cl));
        } else {
            topCongMsg.setText(getResources().getString(R.string.w_c_e_g_t_2));
            mediaDirectory += AppUtils.isDarkTheme(getContext()) ? "_dark" : "";
            mediaDirectory += "";
            if (messageTxt != null) {
                messageTxt.setVisibility(View.GONE);
            }
            continueBtn.setText(getResources().getString(R.string.end_game_continue_btn));
        }

        //earnings views
        if (isSuccess) {
            final View easyHintView = view.findViewById(R.id.easyHintView);
            final View smartHintView = view.findViewById(R.id.smartHintView);
            final View flowersView = view.findViewById(R.id.flowersView);
            final View beesView = view.findViewById(R.id.beesView);
            final TextViewCustom easyHintTxt = view.findViewById(R.id.easyHintsTxt);
            final TextViewCustom smartHintTxt = view.findViewById(R.id.smartHintsTxt);
            final TextViewCustom flowersTxt = view.findViewById(R.id.flowersTxt);
            final TextViewCustom beesTxt = view.findViewById(R.id.beesTxt);

            // Index 0 feeds the bees row, 1 the flowers row, 2 easy hints and 3 smart hints. Each
            // row whose value is zero or less is hidden rather than shown as +0.
            int[] earnings = AppUtils.getEarnings(isSuccess);

            if (earnings[2] > 0) {
                easyHintTxt.setText("+" + earnings[2]);
            } else {
                easyHintView.setVisibility(View.GONE);
            }

            if (earnings[3] > 0) {
                smartHintTxt.setText("+" + earnings[3]);
            } else {
                smartHintView.setVisibility(View.GONE);
            }

            if (earnings[1] > 0) {
                flowersTxt.setText("+" + earnings[1]);
            } else {
                flowersView.setVisibility(View.GONE);
            }

            if (earnings[0] > 0) {
                beesTxt.setText("+" + earnings[0]);
            } else {
                beesView.setVisibility(View.GONE);
            }
        } else {
            View v = view.findViewById(R.id.earningsContainer);
            if (v != null)
                v.setVisibility(View.GONE);
        }

        // A global layout listener runs after a layout pass, when the containers have their sizes;
        // it receives every container plus the media suffix.
        ViewTreeObserver observer = parentContainer.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new LayoutListener(this, parentContainer, animationContainer, mediaContainerView, buttonsContainer, earningsContainer, messageContainer, mediaDirectory, (byte) 0));

        new PressFadeTouchListener(continueBtn, true).setOnReleaseListener(new ClickAction(this, (byte) 16));

        // Rewards are granted only on first creation, because a recreated fragment carries a saved
        // state and would otherwise grant them twice. A failure grants nothing.
        if (savedInstanceState == null && isSuccess) {

            // earnings[0] is passed only when earnings[1] is also positive. For example, {3, 0, 1,
            // 0} calls grantRewards(context, 2, 0, 0) and then grants one easy hint.
            int[] earnings = AppUtils.getEarnings(isSuccess);
            if (earnings[0] > 0 && earnings[1] > 0)
                RewardsManager.grantRewards(getContext(), 2, earnings[1], earnings[0]);
            else
                RewardsManager.grantRewards(getContext(), 2, earnings[1], 0);

            if (earnings[2] > 0 || earnings[3] > 0) {
                // The host activity must be a HostActivity2, otherwise this cast throws a
                // ClassCastException.
                HostActivity2 activity = (HostActivity2) getActivity();
                RewardHelper.grant(earnings[2], activity, earnings[3]);
            }
        }

    }

    /**
     * A wpActivity host ends the game through finishGame, and any other Activity gets
     * finishActivity(0). A null or non-Activity context does nothing.
     */
    public final void closeScreen() {
        Context context = getContext();
        if (context instanceof wpActivity) {
            ((wpActivity) context).finishGame();
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finishActivity(0);
        }
    }

    /**
     * Each container animates back to translation 0 over 700 ms with the same easing. The parent
     * also scales to 1, and the others fade to full alpha. The message and earnings containers may
     * be null and are then skipped, but the parent and buttons must not be null.
     */
    public final void animateViewsIn(View parentContainer, View messageContainer, View earningsContainer, View buttonsContainer) {

        if (animationCompleted) return;

        parentContainer.animate()
                .translationY(0.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(700L)
                .setInterpolator(new EaseInterpolator((byte) 1))
                .start();

        if (messageContainer != null) {
            messageContainer.animate()
                    .translationX(0.0f)
                    .alpha(1.0f)
                    .setDuration(700L)
                    .setInterpolator(new EaseInterpolator((byte) 1))
                    .start();
        }
        if (earningsContainer != null) {
            earningsContainer.animate()
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .setDuration(700L)
                    .setInterpolator(new EaseInterpolator((byte) 1))
                    .start();
        }
        buttonsContainer.animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(700L)
                .setInterpolator(new EaseInterpolator((byte) 1))
                .start();

        // Set right after the animations start, not when they end, so a second call during the 700
        // ms run is also ignored.
        animationCompleted = true;
    }

}
