/*
 * Logs the user's choices as a "retention" analytics event with an action parameter. offerList is
 * static, so every instance shares one list of offers.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * The page that asks a leaving user to stay, with the offers it shows (offerList); the user's
 * choices are logged.
 */
public class RetentionFragment extends BaseFragment {
    public static final ArrayList offerList = new ArrayList();

    public void logAction(String action) {
        // Without a context no analytics instance can be got, so the event is dropped.
        if (getContext() == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("action", action);
        FirebaseAnalytics.getInstance(getContext()).logEvent("retention", params);
    }
}
