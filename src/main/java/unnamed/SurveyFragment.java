/*
 * Tracks a cancellation survey's state and sends its events to Firebase Analytics. The step list
 * is static, so every instance shares it, and setCurrentStep hands the listener a copy. Static
 * helpers turn reason and offer codes into readable labels and timestamps into text.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * The survey of a user who cancels: its steps, the reason picked and the offers seen, logged as
 * events (eventLog) and to analytics.
 */
public class SurveyFragment extends BaseFragment {
    public static final ArrayList<StepInfo> steps = new ArrayList<>();
    public static final Object defaultState = new Object();

    public int currentStep;
    public String reasonCode = "";
    public Callback callback;
    public boolean isStarted;
    public Listener listener;
    public final HashSet loggedOffers = new HashSet();
    public final ArrayList offerTypes = new ArrayList();
    public final JSONArray eventLog = new JSONArray();

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart and cleared before super.onStop, so it is true only between the
        // two.
        isStarted = true;
    }

    @Override
    public void onStop() {
        isStarted = false;
        super.onStop();
    }

    public void setCurrentStep(int position) {
        currentStep = position;
        if (listener != null) {
            // A copy, so changes the listener makes to its list do not reach the shared static
            // steps.
            listener.submit(new ArrayList<>(steps));
        }
    }

    public void logSelection(String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        logEvent(event, bundle);
    }

    public void logEvent(String event, Bundle params) {
        // A detached fragment has no context, so the event is dropped.
        if (getContext() != null) {
            FirebaseAnalytics.getInstance(getContext()).logEvent(event, params);
        }
    }

    /**
     * The label analytics shows for a reason code ("skipped" for none).
     */
    public static String reasonLabel(String reasonCode) {
        // "too_expensive" becomes "too expensive"; null and an empty code both become "skipped".
        return reasonCode == null || reasonCode.isEmpty() ? "skipped" : reasonCode.replace('_', ' ');
    }

    public static String offerLabel(String offerType) {
        // Unlike reasonLabel, a missing offer type gives an empty label.
        return offerType == null ? "" : offerType.replace('_', ' ');
    }

    public static String formatTimestamp(long millis) {
        // Locale.US keeps the digits ASCII. The time is in the default zone, with milliseconds and
        // a numeric offset such as +0100.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(millis));
    }
}
