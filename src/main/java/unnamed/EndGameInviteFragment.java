/*
 * Shows the end-of-game invite screen: it inflates the layout, fills the message with a referral
 * reward read from remote config, records in preferences that the invite was shown, and wires the
 * invite and decline buttons. While the fragment is started it listens on the default EventBus,
 * and a kind 4 event closes it through whichever host activity holds it. Each resume logs a screen
 * view and registers a lifecycle task.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EndGameInviteFragment extends BaseFragment {
    public Context context;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_end_game_invite, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Everything below needs a context, so a detached fragment shows an empty layout with no
        // handlers.
        context = getContext();
        if (context != null) {
            String raw = AppPreferences.getRemoteConfigJson(context, "AppValues");
            // Stays 500 when the config is missing, unparsable or its referrer-reward is not
            // positive; for example 750 gives 750, while 0 or -5 keeps 500.
            int reward = 500;
            if (raw != null) {
                try {
                    int rc = new JSONObject(raw).getInt("referrer-reward");
                    if (rc > 0) reward = rc;
                } catch (JSONException ignored) {
                }
            }
            // The conditional mixes int and double, so the reward is passed as a double, for
            // example 750 becomes 750.0.
            String rewardStr = AppPrefs.formatReward(reward > 0 ? reward : 500.0, true);

            SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
            if (prefs != null) {
                String uid = AppPreferences.getCurrentUserDb(context);
                // Keys are scoped per user; the current active-day count is saved as the day the
                // invite was last shown, and the session flag is cleared.
                int activeDays = prefs.getInt("end_game_invite_active_days_" + uid, 0);
                SharedPreferences.Editor e = prefs.edit();
                if (e != null) {
                    e.putBoolean("end_game_invite_session", false);
                    e.putInt("end_game_invite_last_show_active_day_" + uid, activeDays);
                    e.apply();
                }
            }

            View inviteBtn = view.findViewById(R.id.inviteBtn);
            View noBtn = view.findViewById(R.id.noBtn);
            TextViewCustom text = view.findViewById(R.id.textTxt);
            // The same reward string fills both placeholders, and the result is rendered as HTML.
            text.setTextHtml(getResources().getString(R.string.eg_inv_fr_me, rewardStr, rewardStr));

            // Both buttons fade on press and run their handler on release; each handler is built
            // from this fragment and a kind code.
            new PressFadeTouchListener(inviteBtn, true).setOnReleaseListener(new ActionDispatcher3(this, (byte) 8));
            new PressFadeTouchListener(noBtn, true).setOnReleaseListener(new EventDispatcher(this, (byte) 6));
        }
    }

    public final void closeHostActivity() {
        // Hosts are tried in this order, each with its own close callback; any other host gets
        // finishActivity(0).
        if (getActivity() instanceof AbcActivity) {
            ((AbcActivity) getActivity()).showNextPendingScreen();
        } else if (getActivity() instanceof RulesActivity) {
            ((RulesActivity) getActivity()).onEndGameInviteClosed();
        } else if (getActivity() instanceof wpActivity) {
            ((wpActivity) getActivity()).onEndGameInviteClosed();
        } else if (getActivity() != null) {
            getActivity().finishActivity(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmartEditHolder event) {
        if (event != null && event.kind == 4) {
            closeHostActivity();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_end_game_invite");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        Observers.observe(this, new LifecycleTask(this, (byte) 15));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so close events arrive only while the fragment
        // is started.
        EventBus.getDefault().unregister(this);
    }
}
