/*
 * The fragment holding the games list, with helpers to log analytics events, start the games
 * activity and redraw the list.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvotix.activities.baseGames.wpActivity;

import java.util.ArrayList;

/**
 * The list of games; reload shows it again.
 */
public class GamesFragment extends BaseFragment {
    public RecyclerView list;

    // the games waiting to be opened from the list
    public static ArrayList<Integer> pendingItems = new ArrayList<>();

    public void trackEvent(String event, Bundle params) {
        // getContext is null while the fragment is detached, and the event is then dropped.
        if (getContext() != null) {
            FirebaseAnalytics.getInstance(getContext()).logEvent(event, params);
        }
    }

    /**
     * Opens the games of app appId (2 words, 3 phrases) in mode (0 a subtopic); session is the
     * app's session it was started in.
     */
    public void openGame(HostActivity activity, int session, int appId, int mode) {
        // The activity passed in is used both as the intent's context and to start it, so this
        // does not need the fragment to be attached.
        Intent intent = new Intent(activity, wpActivity.class);
        intent.putExtra("AppID", appId);
        intent.putExtra("gameTypeFlag", mode);
        intent.putExtra("session", session);
        activity.startActivity(intent);
    }

    public void reload() {
        // Redraws every row without diffing; does nothing before the list or its adapter is set.
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
